/*
 * Contract for exchanging user details for an AuthorizeResponse.
 */
package ru.renlero.tracker.user

import ru.renlero.tracker.model.AuthorizeResponse

internal interface AuthorizeRepository {
    fun authorize(info: UserInfo): AuthorizeResponse
}
