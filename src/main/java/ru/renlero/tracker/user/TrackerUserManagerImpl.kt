/*
 * Keeps the current UserEntity both in memory and in UserDao. At creation the stored user is
 * loaded in the background. setUserData authorizes in the background and saves the returned token.
 * All three paths take the same monitor, so the user getter waits while a load or a network
 * authorization, including its retries and sleeps, is running.
 */
package ru.renlero.tracker.user

import android.annotation.SuppressLint
import ru.renlero.tracker.attributes.BuildInfoManager
import ru.renlero.tracker.attributes.DeviceInfoManager
import ru.renlero.tracker.attributes.TrackerAttrsManager
import ru.renlero.tracker.base.async
import ru.renlero.tracker.db.daos.UserDao
import ru.renlero.tracker.db.entities.UserEntity

@SuppressLint("CheckResult")
internal class TrackerUserManagerImpl(
    private val userDao: UserDao,
    private val attrsManager: TrackerAttrsManager,
    private val buildInfoManager: BuildInfoManager,
    private val deviceInfoManager: DeviceInfoManager
) : TrackerUserManager {
    @Volatile
    private var entity: UserEntity? = null
    private val monitor = Object()

    init {
        async {
            synchronized(monitor) {
                entity = userDao.getUser()
            }
        }
    }

    private fun authorize(accessToken: String?, repository: AuthorizeRepository) {
        // A null access token is sent as an empty string.
        val info = UserInfo(
            authToken = accessToken.orEmpty(),
            gaid = attrsManager.adsIdClientTask,
            namespace = attrsManager.namespace,
            appsflyerId = attrsManager.appsFlyerId,
            installId = attrsManager.installId,
            testId = attrsManager.testId,
            buildNumber = buildInfoManager.buildNumber,
            platformStore = attrsManager.platformStore,
            deviceModel = deviceInfoManager.deviceModel,
            osVersion = deviceInfoManager.osVersion,
            firebaseInstallId = attrsManager.firebaseAppInstanceId
            )
        // Any failure is swallowed; the stored token is then kept.
        val response = runCatching { repository.authorize(info) }.getOrNull() ?: return

        // The server's token is stored, not the one passed in.
        updateUser(accessToken = response.token)
    }

    private fun updateUser(accessToken: String?) {
        // Copying keeps the other stored fields; with no user yet, a new entity holding just the
        // token is created.
        val updatedEntity = entity?.copy(accessToken = accessToken) ?: UserEntity(accessToken = accessToken)

        entity = updatedEntity

        // Memory is updated before the DAO write, so the in-memory token stays updated even if the
        // write throws.
        userDao.setUser(updatedEntity)
    }

    override val user: UserEntity?
        get() = synchronized(monitor) { entity }

    override fun setUserData(accessToken: String?, repository: AuthorizeRepository) {
        async {
            synchronized(monitor) {
                authorize(accessToken, repository)
            }
        }
    }
}
