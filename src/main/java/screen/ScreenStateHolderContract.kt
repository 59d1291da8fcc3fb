package screen

import authflow.AuthEvent
import authflow.ScreenState
import authflow.SessionStore
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the sign-in host's [ScreenState], set by the pages' view models, and tells the page's listeners (its web
 * view) when the page should load again.
 */
class ScreenStateHolderContract(
    val serviceProvider: ServiceProvider = ServiceProviderImpl(),
    val gateway: Gateway = GatewayImpl(),
    val policy: ScreenPolicy = ScreenPolicyImpl(serviceProvider),
    val toolbarTitleState: ToolbarTitleState = ToolbarTitleStateImpl(),
    val adapter: ScreenAdapter = ScreenAdapterImpl(),
    val sessionStore: SessionStore? = null,
) {

    val state = MutableStateFlow<ScreenState>(ScreenState.Content)

    private val listeners = mutableListOf<() -> Unit>()
    private var callback: (() -> Unit)? = null
    private var restriction = false

    fun setState(value: ScreenState) {
        state.value = value
        policy.apply(value)
    }

    /** The fast-entry curtain covers the page: the page stops loading. */
    fun onMobileIdCurtainShown() = resetState(null)

    /** A page's error: a refused request shows the service's code, anything else the technical error. */
    fun showState(event: AuthEvent.Error) = setState(
        when (event) {
            is AuthEvent.Error.Blocked -> ScreenState.Error.Antibot(event.reason)
            is AuthEvent.Error.Unknown -> ScreenState.Error.TechnicalError
        }
    )

    fun showProgress() = setState(ScreenState.Loading)

    /** The next error offers a retry that loads the page again. */
    fun showReload() {
        restriction = false
    }

    /** The next error is the service's refusal: its message is the whole page. */
    fun showRestriction() {
        restriction = true
    }

    fun showError(message: String?) {
        setState(if (restriction) ScreenState.Error.Custom(message) else ScreenState.Error.DetailedError(message))
        restriction = false
    }

    fun resetState(message: String?) = setState(ScreenState.Content)

    fun reset() = resetState(null)

    fun onPageLoaded() {
        setState(ScreenState.Content)
        callback?.invoke()
    }

    /** Asks the page's listeners to load it again. */
    fun refresh() {
        setState(ScreenState.Loading)
        listeners.toList().forEach { it() }
    }

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    /** Called once the page has loaded. */
    fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }
}
