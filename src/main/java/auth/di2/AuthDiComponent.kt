/*
 * Exposes the auth feature's dependencies by forwarding each getter to the wrapped AuthDiModule,
 * and builds the feature's view models from them. Most getter names differ from the module methods
 * they call, and import aliases rename several types too, so the pairing has to be read line by
 * line. The view model factories pull everything from the module when they are called, through
 * these getters or through an AuthModuleDelegate wrapping the same module. reset only detaches the
 * challenge listener.
 */
package auth.di2

import android.app.Application
import android.webkit.CookieManager
import androidx.lifecycle.SavedStateHandle
import app.antibot.AntibotChallengeChecker
import app.auth.CookieConfig
import app.auth.EventSender
import app.auth.ui.EntryViewModel
import app.ixbeto.RemoteConfigClient
import app.network.NetworkModule as NetworkCipher
import app.jalsano.data.JalsaNoActions
import auth.biometry.BiometryRepository
import auth.webview.WebViewViewModel
import authflow.AuthFlowInteractor
import okhttp3.OkHttpClient
import okhttp3.CookieJar
import cookies.CookieSyncManager
import galronex.auth.AuthCookieSync as IdCookieSync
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
import screen.ScreenStateHolderContract
import appinfo.AppInfoRepository
import app.jalsano.data.JalsaNoActions as AuthSettings
import ny.NetworkConfig
import app.jalsano.tracking.ViewModelFactory
import com.squareup.moshi.Moshi

internal class AuthDiComponent(

    private val authDiModule: AuthDiModule,

) : AuthDependencies, DiContainer {
    /**
     * AuthSettings is an import alias of JalsaNoActions, so this and getStorage both return
     * authDiModule.getAuthComponent().
     */
    override fun getSettings(): AuthSettings = authDiModule.getAuthComponent()

    override fun getRouter(): ViewModelFactory = authDiModule.viewModelFactory()

    override fun getAnalytics(): AntibotChallengeChecker = authDiModule.getAntibotChecker()

    override fun getTokenStorage(): ProviderHolder = authDiModule.getProviderHolder()

    override fun getNetworkConfig(): NetworkConfig = authDiModule.getNetworkComponent()

    override fun getApplication(): Application = authDiModule.getApplication()

    override fun getLogoutHandler(): (String) -> Unit = authDiModule.getAntibotListener()

    override fun getActionApi(): ActionApi = authDiModule.getActionApi()

    override fun getMoshi(): Moshi = authDiModule.getMoshi()

    /**
     * The same call also supplies the scope given to the OTP, settings and polling view models
     * below.
     */
    override fun getCoroutineScope(): ScreenStateHolderContract  = authDiModule.getUseCases()

    /**
     * Nullable: whatever the module returns, null included, reaches the caller unchanged.
     */
    override fun getCookieManager(): CookieManager? = authDiModule.getCookieManager()

    override fun getAuthConfig(): AppInfoRepository = authDiModule.getAppInfoRepository()

    override fun getStorage(): JalsaNoActions = authDiModule.getAuthComponent()

    override fun getRepository(): EventSender = authDiModule.getCookieComponent()

    override fun getSessionManager(): CookieConfig = authDiModule.getGalroNexConfig()

    override fun getResultHandler(): AuthFlowInteractor = authDiModule.getAuthRepository()

    override fun getResourceResolver(): CookieJar = authDiModule.getHttpClientComponent()

    /**
     * NetworkCipher and IdCookieSync are import aliases of app.network.NetworkModule and
     * galronex.auth.AuthCookieSync.
     */
    override fun getCipher(): NetworkCipher = authDiModule.getCrossAppComponent()

    override fun getInterceptors(): List<(String) -> Unit> = authDiModule.getAccountDataListeners()

    override fun getPreferences(): IdCookieSync = authDiModule.getCookieTools()

    /**
     * modify takes a OkHttpClient.Builder and returns one; building the Retrofit is left to authDiModule.
     */
    override fun createRetrofit(modify: (OkHttpClient.Builder) -> OkHttpClient.Builder): Retrofit {
        return authDiModule.createRetrofit(modify)
    }

    override fun getSmsRetriever(): CookieSyncManager = authDiModule.getActionComponent()

    override fun getRetrofit(): Retrofit = authDiModule.getRetrofit()

    override fun getDeviceInfo(): RemoteConfigClient = authDiModule.getMtsComponent()

    override fun getMtsApi(): MtsApi = authDiModule.getMtsApi()

    override fun getNavigationProvider(): BiometryRepository = authDiModule.getGeoComponent()

    override fun createAuthViewModel(savedStateHandle: SavedStateHandle): EntryViewModel {

        // Inside with, names such as settings, sessionManager, authRepository, useCases, analytics
        // and resourceResolver, and each bare this, refer to the AuthModuleDelegate, not to this
        // component.
        return with(AuthModuleDelegate(authDiModule)) {
            // One events flow and one eventHolder are created per view model, and each goes both
            // to AuthFlowFactory and to EntryViewModel, so both work on the same instances.
            val events = MutableSharedFlow<app.auth.ui.EntryEffect>()
            val eventHolder = AuthEventHolder(useCases)
            EntryViewModel(
                settings,
                sessionManager,
                authRepository,
                useCases,
                savedStateHandle,
                ModuleDataFactory(this),
                analytics,
                resourceResolver,
                BiometryScreenFactory(this),
                AuthFlowFactory(this, events, eventHolder),
                eventHolder,
                events
            )
        }
    }

    override fun reset() {
        // Nothing else held by the module is cleared here.
        authDiModule.removeChallengeListener()
    }

    /**
     * router is a lambda, so getRouter() runs each time the view model invokes it, not at
     * construction; biometry view models are likewise created on demand with request key "OTP" and
     * the scope passed at that call.
     */
    override fun createOtpViewModel(savedStateHandle: SavedStateHandle): auth.otp.AuthViewModel {
        // clipboard is set on the finished instance by also, so it is still unset while the
        // constructor runs.
        return auth.otp.AuthViewModel(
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
        ).also { it.clipboard = auth.otp.ClipboardProvider(getApplication()) }
    }

    /**
     * Gets the Application and the same scope source that the other factories use.
     */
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
     * Its arguments map to the module's provider holder, use cases, GalroNex config and auth
     * repository, via getTokenStorage, getCoroutineScope, getSessionManager and getResultHandler.
     */
    override fun createPollingController(): WebViewViewModel {
        return WebViewViewModel(
            localization = getTokenStorage(),
            mainScreenContainer = getCoroutineScope(),
            galroNexConfig = getSessionManager(),
            authRouter = getResultHandler()
        )
    }
}
