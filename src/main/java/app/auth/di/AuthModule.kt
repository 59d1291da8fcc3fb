/*
 * Builds and holds the auth feature's object graph for one Application and CookieConfig, and hands
 * its parts out through the ProvidesRxUtils and CookieLogoutProvider overrides. Most dependencies
 * are lazy and are built on first read. IxbeToFlow is built eagerly, so constructing the module
 * already builds IxbeToService and GalroNexComponent. Account data given to accountDataListener is
 * posted to the main looper, and AuthRunnable then hands it to every entry in
 * accountDataListeners. Antibot challenges reach antibotListeners at once, on the caller's thread.
 * Properties and the init block run top to bottom, so moving a declaration can change what exists
 * when a component first reads this module.
 */
package app.auth.di

import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat
import app.ixbeto.IxbeToFlow
import app.ixbeto.IxbeToService
import app.ixbeto.RemoteConfigClient
import okhttp3.OkHttpClient
import okhttp3.CookieJar
import galronex.auth.MessagePresenter
import galronex.auth.GalroNexAccountStore
import galronex.auth.GalroNexCookieSync
import galronex.auth.GalroNexSessionRepository
import app.antibot.AntibotChallengeChecker
import biometry.BiometryAuthenticator
import auth.biometry.BiometryRepository
import app.auth.AccountData
import app.auth.CookieConfig
import app.auth.SignInSession
import app.auth.EventSender
import app.jalsano.tracking.ViewModelFactory
import app.cookies.CookieLogoutProvider
import app.cookies.WebCookieStore
import app.garvivik.CrossAppAuthController
import app.garvivik.CrossAppShownUserIdsStore
import nx.NetworkAuthComponent
import appinfo.AppInfoRepository
import composerdata.ComposerAuthRepository as NyBridge
import ny.NetworkConfig
import app.jalsano.api.JalsaNoComponent
import app.jalsano.data.JalsaNoActions
import app.component2.GalroNexComponent
import app.network.NetworkModule
import auth.di.GalroNexModuleAdapter
import retrofit2.Retrofit
import ru.renlero.id.jalsano.crossApp.CrossAppApi
import ru.renlero.id.jalsano.data.api.ActionApi
import ru.renlero.id.jalsano.data.api.MtsApi
import auth.bravavia.BravaViaInteractor
import provider.ProviderHolder
import ozon.auth.di.DelegatingOzonIdDi
import cookies.CookieSyncManager
import com.squareup.moshi.Moshi
import logout.LogoutDiModuleImpl

class AuthModule(
    private val application: Application,
    private val galroNexConfig: CookieConfig,
    initialAccountDataListener: ((AccountData) -> Unit)?
) : ProvidesRxUtils, CookieLogoutProvider {

    /**
     * The single cookie store; its cookieSync() and parser are reused by the account store,
     * session repository, cross-app controller and sync manager below.
     */
    private val cookieDiModule = WebCookieStore(galroNexConfig)
    /** The module's cookie stores, the web view's among them. */
    val webModule: WebCookieStore get() = cookieDiModule

    /**
     * This is internal so that AuthRunnable can read it. The init block and outside code add to
     * it, and it is iterated on the main thread.
     */
    internal val accountDataListeners = mutableListOf<(AccountData) -> Unit>()
    /**
     * Each call posts a new AuthRunnable, so listeners always run on the main thread, after the
     * caller has returned. Kind 0 selects AuthRunnable's account-data branch.
     */
    val accountDataListener: (AccountData) -> Unit = { data ->
        Handler(Looper.getMainLooper()).post(
            AuthRunnable(
                kind = 0,
                owner = this,
                payload = data,
            )
        )
    }
    /**
     * Both components receive this while construction is still running, so properties declared
     * below are not yet initialized at that moment.
     */
    private val delegatingGalroNexDi: DelegatingOzonIdDi = DelegatingOzonIdDi(this)
    private val jalsaNoComponent: JalsaNoComponent = JalsaNoComponent(this)

    val antibotListeners = mutableListOf<(String) -> Unit>()
    /**
     * Calls every registered listener in insertion order on the calling thread; with an empty list
     * it does nothing.
     */
    private val antibotListener: (String) -> Unit = { antibotChallenge ->
        for (f in antibotListeners) {
            f(antibotChallenge)
        }
    }

    /**
     * Parses cookies with the same parser that cookieHandler uses, taken from the one
     * cookieSync().
     */
    private val galroNexAccountStore =
        GalroNexAccountStore(application, galroNexConfig, cookieDiModule.cookieSync().cookieParser)
    /**
     * This one private preferences file also backs crossAppShownUserIdsStore.
     */
    val preferences: SharedPreferences =
        application.getSharedPreferences("ozon_id_prefs_name", Context.MODE_PRIVATE)
    private val crossAppShownUserIdsStore = CrossAppShownUserIdsStore(preferences)
    val cookieHandler = GalroNexSessionRepository(
        galroNexConfig,
        application.packageName,
        galroNexAccountStore,
        cookieDiModule.cookieSync(),
        cookieDiModule.cookieSync().cookieParser,
        crossAppShownUserIdsStore
    ) {
        null
    }

    /**
     * The first read of value builds the CrossAppApi from getRetrofit and forces the session
     * component's authRepository. Account data it reports goes through accountDataListener, so it
     * is delivered on the main thread.
     */
    val crossAppController: Lazy<CrossAppAuthController> = lazy {
        CrossAppAuthController(
            application,
            cookieHandler,
            crossAppShownUserIdsStore,
            getRetrofit().create(CrossAppApi::class.java),
            getSessionComponent().authRepository.value,
            cookieDiModule.cookieSync(),
            messagePresenter,
            accountDataListener
        )
    }

    private val cookieSyncManager = lazy {
        CookieSyncManager(cookieDiModule.cookieSync(), cookieHandler, {
            null
        })
    }

    private val networkModule = lazy { NetworkModule(application) }
    private val networkAuthComponent = lazy { NetworkAuthComponent(this) }

    /**
     * One presenter is shared by crossAppController and ixbeToFlow.
     */
    val messagePresenter = MessagePresenter()

    /**
     * This runs after every property declared above and before those below, such as networkConfig and
     * ixbeToFlow.
     */
    init {
        // The initial listener is registered here, before ixbeToFlow is built. A null argument
        // registers nothing.
        initialAccountDataListener?.let {
            accountDataListeners.add(it)
        }
        // Cookie lists that the store reports to its listeners are passed on to
        // cookieHandler.handleNewCookies.
        cookieDiModule.listeners.add(CookieListenerAdapter(cookieHandler))
    }

    private val networkConfig = lazy { NetworkConfig() }

    /**
     * The screen router and network config are passed as lambdas, so they are resolved only when
     * the authenticator calls them, not when it is built.
     */
    private val biometryAuthenticator = lazy {
        BiometryAuthenticator(
            application,
            ContextCompat.getSystemService(application, KeyguardManager::class.java),
            BiometricManager.from(application),
            { getSessionComponent().screenRouter },
            { getNetworkComponent() }
        )
    }

    private val ixbeToService = lazy {
        // Reading instantLoginRepository forces GalroNexComponent, so building this service also
        // builds the session component.
        IxbeToService(application, getSessionComponent().instantLoginRepository)
    }

    val logoutDiModule = lazy { LogoutDiModuleImpl(this) }
    /** The signed-in session that this module's cookies carry. */
    val session by lazy { SignInSession(getHttpClientComponent(), galroNexConfig.host.value) }
    /**
     * Building this forces the session component and its authRepository.
     */
    val bravaViaInteractor = lazy {
        BravaViaInteractor(
            getSessionComponent().authRepository.value
        )
    }
    /**
     * This must stay declared before ixbeToFlow, which forces it while the module is still
     * being constructed.
     */
    private val sessionComponent = lazy { GalroNexComponent(this) }
    /**
     * This is created eagerly. Reading ixbeToService.value here builds IxbeToService and
     * GalroNexComponent during construction, while galroNexModuleAdapter below is still null.
     */
    val ixbeToFlow = IxbeToFlow(
        application = application,
        smartLockIxbeTo = ixbeToService.value,
        galroNexNotifier = messagePresenter,
        onAuthFinished = accountDataListener
    )
    private val galroNexModuleAdapter: Lazy<GalroNexModuleAdapter> = lazy { GalroNexModuleAdapter(this) }

    /**
     * The first call creates GalroNexComponent with this module, and later calls return the same
     * instance.
     */
    fun getSessionComponent(): GalroNexComponent {
        return sessionComponent.value
    }

    /**
     * Goes through getSessionComponent, then reads the authRepository lazy, so the first call may
     * build both.
     */
    override fun getAuthComponent(): JalsaNoActions {
        return getSessionComponent().authRepository.value
    }

    /**
     * The caller's modify function is given the builder that JalsaNoComponent supplies. The
     * Retrofit it returns is separate from the shared one that getRetrofit returns.
     */
    override fun createRetrofit(modify: (OkHttpClient.Builder) -> OkHttpClient.Builder): Retrofit {
        return jalsaNoComponent.createRetrofit(modify)
    }

    override fun getNyBridge(): NyBridge {
        return getSessionComponent().jalsaNoConfig
    }

    override fun viewModelFactory(): ViewModelFactory {
        return getSessionComponent().viewModelFactory
    }

    /**
     * The antibot checker is JalsaNoComponent's sessionStore.
     */
    override fun getAntibotChecker(): AntibotChallengeChecker {
        return jalsaNoComponent.sessionStore
    }

    override fun getProviderHolder(): ProviderHolder {
        return delegatingGalroNexDi.getApiHolder()
    }

    override fun getNetworkComponent(): NetworkConfig {
        return networkConfig.value
    }

    override fun getApplication(): Application {
        return application
    }

    /**
     * Returns the fan-out lambda rather than the list, so listeners added later are still reached.
     */
    override fun getAntibotListener(): (String) -> Unit {
        return antibotListener
    }

    override fun getActionApi(): ActionApi {
        return jalsaNoComponent.actionApi
    }

    override fun getMoshi(): Moshi {
        return jalsaNoComponent.moshi
    }

    /**
     * The result may be null, and it is passed through unchanged.
     */
    override fun getCookieManager(): CookieManager? {
        return cookieDiModule.cookieManager()
    }

    override fun getAppInfoRepository(): AppInfoRepository {
        return getSessionComponent().configRepository
    }

    /**
     * The first call builds BiometryAuthenticator, which is returned here as an EventSender.
     */
    override fun getCookieComponent(): EventSender {
        return biometryAuthenticator.value
    }

    override fun getGalroNexConfig(): CookieConfig {
        return galroNexConfig
    }

    /**
     * The store's cookie jar. session passes the same jar to SignInSession.
     */
    override fun getHttpClientComponent(): CookieJar {
        return cookieDiModule.cookieJar()
    }

    override fun getCookieTools(): GalroNexCookieSync {
        return cookieDiModule.cookieSync()
    }

    /**
     * Returns the live antibotListeners list typed as read-only, so later additions show up in it.
     */
    override fun getAccountDataListeners(): List<(String) -> Unit> {
        return antibotListeners
    }

    override fun getCrossAppComponent(): NetworkModule {
        return networkModule.value
    }

    override fun getActionComponent(): CookieSyncManager {
        return cookieSyncManager.value
    }

    override fun getRetrofit(): Retrofit {
        return jalsaNoComponent.retrofit
    }

    /**
     * This is the same IxbeToService instance that ixbeToFlow was built with.
     */
    override fun getMtsComponent(): RemoteConfigClient {
        return ixbeToService.value
    }

    override fun getMtsApi(): MtsApi {
        return jalsaNoComponent.mtsApi
    }

    override fun getGeoComponent(): BiometryRepository {
        return getSessionComponent().screenRouter
    }

}
