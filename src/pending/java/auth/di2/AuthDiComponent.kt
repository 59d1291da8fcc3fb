package auth.di2

import android.app.Application
import android.webkit.CookieManager
import androidx.lifecycle.SavedStateHandle
import app.antibot.AntibotChallengeChecker
import app.auth.CookieConfig
import app.auth.EventSender
import app.auth.ui.EntryViewModel
import app.ixbeto.RemoteConfigClient
import app.network.NetworkCipher
import app.jalsano.data.JalsaNoActions
import auth.biometry.BiometryRepository
import auth.webview.WebViewViewModel
import authflow.AuthFlowInteractor
import okhttp3.OkHttpClient
import okhttp3.CookieJar
import cookies.CookieSyncManager
import cookiesync.IdCookieSync
import di2.AuthDiModule
import di2.AuthEventHolder
import di2.AuthFlowFactory
import di2.AuthModuleDelegate
import di2.BiometryScreenFactory
import di2.DiContainer
import di2.ModuleDataFactory
import elrerel.flow.ElreRelViewModel
import provider.ProviderHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import retrofit2.Retrofit
import ru.renlero.id.jalsano.data.api.ActionApi
import ru.renlero.id.jalsano.data.api.MtsApi
import screenstate.ScreenStateHolderContract
import settings.AppInfoRepository
import settings.AuthSettings
import settings.NetworkConfig
import viewmodel.ViewModelFactory
import com.squareup.moshi.Moshi

/**
 * Every getter forwards to authDiModule on each call and caches nothing, so authDiModule decides
 * whether callers share an instance.
 */
internal class AuthDiComponent(

    private val authDiModule: AuthDiModule,

) : AuthDependencies, DiContainer {
    override fun getSettings(): AuthSettings = authDiModule.getConfig()

    override fun getRouter(): ViewModelFactory = authDiModule.getResources()

    override fun getAnalytics(): AntibotChallengeChecker = authDiModule.getNetworkClient()

    override fun getTokenStorage(): ProviderHolder = authDiModule.getProviderHolder()

    override fun getNetworkConfig(): NetworkConfig = authDiModule.getPreferences()

    override fun getApplication(): Application = authDiModule.getApplication()

    override fun getLogoutHandler(): (String) -> Unit = authDiModule.getChallengeLauncher()

    override fun getActionApi(): ActionApi = authDiModule.getActionApi()

    override fun getMoshi(): Moshi = authDiModule.getMoshi()

    override fun getCoroutineScope(): ScreenStateHolderContract  = authDiModule.getUseCases()

    /**
     * May be null, so callers must cope without a CookieManager.
     */
    override fun getCookieManager(): CookieManager? = authDiModule.getCookieManager()

    override fun getAuthConfig(): AppInfoRepository = authDiModule.getCacheSettings()

    override fun getStorage(): JalsaNoActions = authDiModule.getNavigation()

    override fun getRepository(): EventSender = authDiModule.getAuthStorage()

    override fun getSessionManager(): CookieConfig = authDiModule.getTokenStorage()

    override fun getResultHandler(): AuthFlowInteractor = authDiModule.getAuthRepository()

    override fun getResourceResolver(): CookieJar = authDiModule.getLogger()

    override fun getCipher(): NetworkCipher = authDiModule.getDeepLinkRouter()

    override fun getInterceptors(): List<(String) -> Unit> = authDiModule.getChallengeListeners()

    override fun getPreferences(): IdCookieSync = authDiModule.getNetworkState()

    /**
     * modify takes a OkHttpClient.Builder and returns one; building the Retrofit is left to authDiModule.
     */
    override fun createRetrofit(modify: (OkHttpClient.Builder) -> OkHttpClient.Builder): Retrofit {
        return authDiModule.createRetrofit(modify)
    }

    override fun getSmsRetriever(): CookieSyncManager = authDiModule.getDatabase()

    override fun getRetrofit(): Retrofit = authDiModule.getDefaultRetrofit()

    override fun getDeviceInfo(): RemoteConfigClient = authDiModule.getBiometryRepository()

    override fun getMtsApi(): MtsApi = authDiModule.getMtsApi()

    override fun getNavigationProvider(): BiometryRepository = authDiModule.getCryptoProvider()

    override fun createAuthViewModel(savedStateHandle: SavedStateHandle): EntryViewModel {

        // One AuthModuleDelegate backs all three factories, and the same events and eventHolder
        // objects go to both ModuleDataFactory and EntryViewModel.
        return with(AuthModuleDelegate(authDiModule)) {
            val events = MutableSharedFlow<app.auth.ui.EntryEvent>()
            val eventHolder = AuthEventHolder(useCases)
            EntryViewModel(
                sessionManager.settings,
                config,
                authRepository,
                useCases,
                savedStateHandle,
                AuthFlowFactory(this),
                analytics,
                resourceResolver,
                BiometryScreenFactory(this),
                ModuleDataFactory(this, events, eventHolder),
                eventHolder,
                events
            )
        }
    }

    /**
     * Only removes the challenge listener; no other dependency here is released or recreated.
     */
    override fun reset() {
        authDiModule.removeChallengeListener()
    }

    override fun createOtpViewModel(savedStateHandle: SavedStateHandle): task.otp.AuthViewModel {
        // router is a lambda, so getRouter() runs when the view model calls it rather than here;
        // each biometry view model is created on demand with request key "OTP".
        return task.otp.AuthViewModel(
            config = getSettings(),
            authRepository = getResultHandler(),
            scope = getCoroutineScope(),
            savedStateHandle = savedStateHandle,
            router = {
                getRouter()
            },
            createBiometryViewModel = { handle, scope ->
                authDiModule.createBiometryViewModel(
                    handle, biometryDialogRequestKey = "OTP", scope = scope
                )
            }
        )
    }

    override fun createSettingsViewModel(savedStateHandle: SavedStateHandle): ElreRelViewModel {
        return ElreRelViewModel(
            app = getApplication(),
            viewModelScope = getCoroutineScope(),
            savedStateHandle = savedStateHandle,
            config = getSettings(),
            authRepository = getResultHandler(),
        )
    }

    /**
     * Like the other create methods, this builds a new view model on each call.
     */
    override fun createPollingController(): WebViewViewModel {
        return WebViewViewModel(
            repository = getTokenStorage(),
            scope = getCoroutineScope(),
            sm = getSessionManager(),
            resultHandler = getResultHandler()
        )
    }
}
