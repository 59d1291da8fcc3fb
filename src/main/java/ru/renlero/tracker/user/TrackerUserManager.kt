package ru.renlero.tracker.user

import ru.renlero.tracker.db.entities.UserEntity

/**
 * Can be safely used in multithreaded environment
 */
internal interface TrackerUserManager {
    /**
     * Null until a stored user is loaded or an authorization has succeeded.
     */
    val user: UserEntity?

    fun setUserData(accessToken: String?, repository: AuthorizeRepository)
}
