package presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.authstate.AuthState
import app.authstate.PresentationMode
import app.authstate.ScreenState
import app.authstate.TrustedDeviceState
import app.logging3.Logger
import app.logout.LogoutRepository
import appinfo.AppInfoRepository
import cookies.CookieSyncManager
import galronex.auth.AuthCookieSync
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The logout screen: logs out on the service as soon as it opens, shows progress meanwhile, and closes
 * with the new anonymous session's token (or none when the service didn't answer; the local session
 * is then cleared by the cookie sync).
 */
class LogoutViewModel(
    private val cookieSync: AuthCookieSync,
    private val appInfoRepository: AppInfoRepository,
    private val logoutRepository: LogoutRepository,
    private val cookieSyncManager: CookieSyncManager,
) : ViewModel() {

    private val close = MutableSharedFlow<AuthState>(replay = 1)
    val logoutResult: Flow<AuthState> = close

    private val trusted = MutableStateFlow<TrustedDeviceState>(TrustedDeviceState.Dismissed)
    val trustedDevice: Flow<TrustedDeviceState> = trusted

    private val loading = MutableStateFlow(PresentationMode.Hidden)
    val loadingState: Flow<PresentationMode> = loading

    init {
        logout(shouldTrust = false)
    }

    /**
     * Loading: the device is confirmed as trusted, log out keeping it; Idle: log out without it;
     * Error: the dialog went away; Success: the user left the screen, which closes it as it is.
     */
    fun setScreenState(screenState: ScreenState) {
        when (screenState) {
            ScreenState.Loading -> logout(shouldTrust = true)
            ScreenState.Idle -> logout(shouldTrust = false)
            ScreenState.Error -> trusted.value = TrustedDeviceState.Dismissed
            ScreenState.Success -> close.tryEmit(AuthState.Close(null))
        }
    }

    private fun logout(shouldTrust: Boolean) {
        viewModelScope.launch {
            loading.value = PresentationMode.Dialog
            val outcome = try {
                val token = logoutRepository.logout(isCookieReset = false, shouldTrust = shouldTrust).authToken
                cookieSync.requestFlush()
                if (token != null) AuthState.Close.Outcome.Success(token) else AuthState.Close.Outcome.Empty
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger.logErrorThrowable(e)
                cookieSyncManager.syncCookies(this)
                AuthState.Close.Outcome.Empty
            } finally {
                loading.value = PresentationMode.Hidden
            }
            close.emit(AuthState.Close(outcome))
        }
    }
}
