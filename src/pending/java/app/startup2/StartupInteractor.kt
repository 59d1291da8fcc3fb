package app.startup2

import app.auth.AppModules
import app.rx2.toSingle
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
        return userPreferencesRepository.isNeedSelfreg().value.toSingle().doOnSuccess(Consumer<Boolean> { isNeedSelfreg ->
            if (!isNeedSelfreg) {
                startupRepository.stop()
            }
        })
    }

    override fun refresh() {
        startupRepository.start()
    }

    override fun getRetryCount(): Int {
        val userId = AppModules.component().sessionRepository
            .let { it.getUserIdFromCookies(it.cookieDataSource.getCookies()) }
        // A cookie user id above zero counts as signed in. Zero or less gives 1; otherwise 2 while
        // user info is still required, else 3.
        return if (userId > 0) {
            if (userGateway.isUserInfoRequired()) 2 else 3
        } else {
            1
        }
    }

    override fun loadUserInfo(): Completable {
        return Completable.fromSingle(userGateway.loadUserInfo()).h {
            // Push registration and the logged-in flag are set together in the block passed to the
            // loaded user info.
            ozonPushTokenManager.register()
            userPreferencesRepository.isUserLoggedIn().value = true
        }
    }

    override fun getProfile(): Completable {
        return startupRepository.getStatus()
    }
}
