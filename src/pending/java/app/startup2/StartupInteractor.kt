package app.startup2

import app.auth.AppModules
import app.rx2.toSingle
import app.settings.UserInfoProvider
import app.settings.UserSettingsProvider
import id.b_2
import od.g_2
import push2.PushTokenManager
import td.m_2
import td.r
import yd.i_2

class StartupInteractor(
    private val userGateway: UserInfoProvider,
    private val userPreferencesRepository: UserSettingsProvider,
    private val startupRepository: SyncController,
    private val ozonPushTokenManager: PushTokenManager
) : UserRepository {

    override fun getPreferences(): i_2<Boolean> {
        return i_2(userPreferencesRepository.isNeedSelfreg().value.toSingle(), g_2<Boolean> { isNeedSelfreg ->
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

    override fun loadUserInfo(): r {
        return m_2(userGateway.loadUserInfo()).h {
            // Push registration and the logged-in flag are set together in the block passed to the
            // loaded user info.
            ozonPushTokenManager.register()
            userPreferencesRepository.isUserLoggedIn().value = true
        }
    }

    override fun getProfile(): b_2 {
        return startupRepository.getStatus()
    }
}
