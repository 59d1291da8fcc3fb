/*
 * Builds the authentication screen graph for one module instance. AuthModuleApi calls go to
 * galroNexModule, while the repository, session store and screen helpers are lazy objects owned by
 * this instance. View models are created by an AuthDiComponent that receives this module.
 * Constructing the module builds the repository and its dependencies at once, because the antibot
 * challenge listener is registered during initialization; removeChallengeListener takes that
 * listener out again.
 */
package di2

import androidx.lifecycle.SavedStateHandle
import app.auth.di.AuthModule
import app.auth.di.AuthDependencies as AuthModuleApi
import app.auth.ui.EntryViewModel
import app.bravavia.BravaViaHandler
import auth.otp.AuthViewModel
import auth.di2.AuthDiComponent
import authflow.AuthFlowInteractor
import authflow.SessionStore
import kotlinx.coroutines.CoroutineScope
import elrerel.flow.ElreRelViewModel
import screen.Gateway
import screen.GatewayImpl
import screen.ScreenAdapter
import screen.ScreenAdapterImpl
import screen.ScreenPolicy
import screen.ScreenPolicyImpl
import screen.ScreenStateHolderContract
import screen.ServiceProvider
import screen.ServiceProviderImpl
import screen.ToolbarTitleState
import screen.ToolbarTitleStateImpl

class AuthDiModule(
    private val initialToken: String?,
    galroNexModule: AuthModule,
    public val savedStateHandle: SavedStateHandle
) : KeyboardAction, AuthModuleApi by galroNexModule {

    /**
     * NONE mode skips locking, so this and the other NONE delegates expect to be reached from a
     * single thread; a concurrent first access could build two instances.
     */
    private val screenStateHolder: ScreenStateHolderContract by lazy(LazyThreadSafetyMode.NONE) {
        ScreenStateHolderContract(serviceProvider, gateway, policy, mapper, adapter, sessionStore)
    }

    override fun getUseCases(): ScreenStateHolderContract {
        return screenStateHolder
    }

    // data
    private val authFlowInteractor by lazy(LazyThreadSafetyMode.NONE) {
        // Gets the same sessionStore and getUseCases() result as the screen state holder, so both
        // share one set of session objects.
        AuthFlowInteractor(
            initialToken, getApplication(), sessionStore, getCookieTools(), getUseCases(),
            getAntibotChecker(), getCookieManager()
        )
    }

    override fun getAuthRepository(): AuthFlowInteractor {
        return authFlowInteractor
    }

    // session manager
    internal val sessionStore: SessionStore by lazy(LazyThreadSafetyMode.NONE) {
        // Backed by the constructor's SavedStateHandle, not by the handles passed to the create
        // methods.
        SessionStore(savedStateHandle)
    }

    internal val serviceProvider: ServiceProvider by lazy(LazyThreadSafetyMode.NONE) {
        ServiceProviderImpl()
    }

    internal val gateway: Gateway by lazy(LazyThreadSafetyMode.NONE) {
        GatewayImpl()
    }

    internal val policy: ScreenPolicy by lazy(LazyThreadSafetyMode.NONE) {
        ScreenPolicyImpl(serviceProvider)
    }

    private val mapper: ToolbarTitleState by lazy(LazyThreadSafetyMode.NONE) {
        ToolbarTitleStateImpl()
    }

    private val adapter: ScreenAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ScreenAdapterImpl()
    }

    // presentation
    private val component by lazy { AuthDiComponent(this) }

    /**
     * Runs during construction and needs every lazy delegate above it to exist already, because
     * getAuthRepository() builds the interactor, session store and state holder here; moving this
     * line above them would reach an uninitialized delegate. The reference kept in this field is
     * the value removeChallengeListener hands back to the listener collection.
     */
    private val challengeListener: (String) -> Unit = (getAuthRepository()::launchAntibotChallenge).also {
        getAccountDataListeners().add(it)
    }

    // region Module
    public override fun createViewModel(savedStateHandle: SavedStateHandle): AuthViewModel {
        return component.createOtpViewModel(savedStateHandle)
    }

    public fun createBiometryViewModel(
        savedStateHandle: SavedStateHandle,
        biometryDialogRequestKey: String,
        scope: CoroutineScope
    ): BravaViaHandler {
        val useCases = getUseCases()
        val repository = getAuthRepository()
        // The cookie and MTS components are passed as lambdas, so they are looked up only when the
        // handler calls them.
        return BravaViaHandler(
            repository,
            biometryDialogRequestKey,
            { getCookieComponent() },
            { getMtsComponent() },
            scope,
            useCases,
            savedStateHandle,
        )
    }

    public override fun getSessionConfig() = component.createPollingController()
    public override fun createInteractor(savedStateHandle: SavedStateHandle): EntryViewModel = component.createAuthViewModel(savedStateHandle)
    public override fun createRouter(savedStateHandle: SavedStateHandle): ElreRelViewModel =
        component.createSettingsViewModel(savedStateHandle)

     public override fun removeChallengeListener() {
        getAccountDataListeners().remove(challengeListener)
    }
}
