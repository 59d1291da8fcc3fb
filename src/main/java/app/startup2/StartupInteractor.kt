/*
 * It implements the UserRepository startup steps over user info, user settings, a SyncController
 * and a push token manager. It derives the startup state from the cookie user id, loads user info,
 * and starts, stops or reads the status of the sync controller.
 */
package app.startup2

import app.auth.AppModules
import app.rx2.toJustSingle
import app.settings.UserInfoProvider
import app.settings.UserSettingsProvider
import io.reactivex.Completable
import io.reactivex.functions.Consumer
import push2.PushTokenManager
import io.reactivex.Single

class StartupInteractor(
    private val userGateway: UserInfoProvider,
    private val userPreferencesRepository: UserSettingsProvider,
    private val startupRepository: SyncController,
    private val ozonPushTokenManager: PushTokenManager
) : UserRepository {

    override fun getPreferences(): Single<Boolean> {
        // The current isNeedSelfreg value is emitted once. When self-registration is not needed,
        // the sync controller is stopped before the value reaches the subscriber.
        return userPreferencesRepository.isNeedSelfreg.value.toJustSingle().doOnSuccess(Consumer<Boolean> { isNeedSelfreg ->
            if (!isNeedSelfreg) {
                startupRepository.stop()
            }
        })
    }

    /**
     * Logout restarts the sync controller that getPreferences may have stopped.
     */
    override fun sendLogoutEvent() {
        startupRepository.start()
    }

    override fun getRetryStartup(): StartupState {
        // The user id is read from the locally stored cookies through the configured cookie
        // handler, and the config is looked up again on each call.
        val userId = AppModules.requireConfig().cookieHandler
            .let { it.getUserIdFromCookies(it.localCookieDataSource.getCookies()) }
        // A cookie user id above zero counts as signed in; then the courier info may still have to
        // be loaded.
        return if (userId > 0) {
            if (userGateway.isUserInfoRequired()) StartupState.USER_INFO_REQUIRED else StartupState.AUTHORIZED
        } else {
            StartupState.NOT_AUTHORIZED
        }
    }

    override fun loadUserInfo(): Completable {
        // The push token is registered and the logged-in flag is set only after user info loads
        // successfully. If loading fails, neither step runs.
        return Completable.fromSingle(userGateway.loadUserInfo()).doOnComplete {
            ozonPushTokenManager.register()
            userPreferencesRepository.isUserLoggedIn.value = true
        }
    }

    override fun getProfile(): Completable {
        // The sync controller's status Completable is returned unchanged as the profile result.
        return startupRepository.getStatus()
    }
}
