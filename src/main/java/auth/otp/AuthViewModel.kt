package auth.otp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bravavia.BravaViaHandler
import app.jalsano.data.JalsaNoActions
import app.jalsano.tracking.ViewModelFactory
import authflow.AuthFlowInteractor
import authflow.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import ru.renlero.id.jalsano.data.models.OtpDTO
import screen.ScreenStateHolderContract

/**
 * The sign-in code page: loads it for the phone the code went to ([LoadOtpCoroutine]), counts down to "send again"
 * ([OtpTimerCountdown]), keeps the typed code and the agreements, sends the code ([SendCodeCoroutine]) and asks for a
 * new one ([ContinueCoroutine]).
 */
class AuthViewModel(
    val authRepository: JalsaNoActions,
    val router: AuthFlowInteractor,
    @JvmField val screenStateHolder: ScreenStateHolderContract,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /** The flow module's form: [createBiometryViewModel] builds the page's fast-entry handler on its scope. */
    constructor(
        config: JalsaNoActions,
        authRepository: AuthFlowInteractor,
        scope: ScreenStateHolderContract,
        savedStateHandle: SavedStateHandle,
        router: () -> ViewModelFactory,
        createBiometryViewModel: (SavedStateHandle, CoroutineScope) -> BravaViaHandler,
    ) : this(config, authRepository, scope, savedStateHandle) {
        tracking = router
        bravaViaFactory = createBiometryViewModel
    }

    var tracking: (() -> ViewModelFactory)? = null
        private set
    var bravaViaFactory: (SavedStateHandle, CoroutineScope) -> BravaViaHandler = { _, _ -> error("no fast entry on this page") }
        private set
    val bravaViaState: Lazy<BravaViaHandler> = lazy(ActionStateProvider(this))
    val bravaViaHandlerState get() = bravaViaState

    /** The code being sent. */
    var job: Job = Job()
    var timerHandle: Job? = null
    var isLoading = false

    val errorText = MutableStateFlow<String?>(null)
    val inputText = MutableStateFlow<CharSequence>("")
    val isButtonEnabled = MutableStateFlow(false)
    val adsAccepted = MutableStateFlow(false)
    val acceptedFlow = MutableStateFlow(false)
    val isRecoveryVisible = MutableStateFlow(false)
    /** The keyboard shows for the code field, and goes once the code is sent. */
    val isKeyboardShown = MutableStateFlow(true)
    val newCodeState = MutableStateFlow<OtpNewCodeState>(OtpNewCodeState.HideButton)
    val timerState get() = newCodeState

    /** The loaded page, handed to the screen to draw. */
    val uiState = Channel<OtpDTO>(Channel.CONFLATED)

    /** A new code was asked for. */
    val timerFlow = Channel<Unit>(Channel.CONFLATED)

    val savedState = SessionStore(savedStateHandle)

    /** The typed code is to be cleared, as after a failed request. */
    class ResetSignal {
        val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        fun emit(value: Unit) {
            events.tryEmit(value)
        }
    }

    @JvmField val resetSignal = ResetSignal()

    val scope: CoroutineScope get() = viewModelScope
    val coroutineScope: CoroutineScope get() = viewModelScope
    val dispatcher = Dispatchers.Main.immediate + ResetErrorExceptionHandler(this)

    init {
        load()
    }

    fun load() {
        (scope + Dispatchers.Main.immediate + ErrorStateExceptionHandler(this)).launch { LoadOtpCoroutine(this@AuthViewModel).load() }
    }

    fun otp(): OtpDTO? = savedStateHandle[DTO_SAVED_STATE_KEY]

    fun currentOtpDto(): OtpDTO? = otp()

    fun showOtp(dto: OtpDTO, inputText: String?, isPersonalAgreementChecked: Boolean?, isAdsAgreementChecked: Boolean?) {
        acceptedFlow.value = isPersonalAgreementChecked ?: (dto.termsOfUse == null)
        adsAccepted.value = isAdsAgreementChecked ?: false
        isRecoveryVisible.value = dto.accountRecoveryButton != null
        uiState.trySend(dto)
        dto.timer?.let { timerHandle = (scope + dispatcher).launch(block = OtpTimerCountdown(this, it)) }
        onOtpCodeChange(inputText.orEmpty())
    }

    /** The code can be sent once it is whole and the terms, where the page asks, are accepted. */
    fun onOtpCodeChange(code: CharSequence) {
        inputText.value = code
        errorText.value = null
        isButtonEnabled.value = code.length == otp()?.otpLength && acceptedFlow.value
    }

    fun <T> saveToState(flow: MutableStateFlow<T>, value: T, key: String) {
        flow.value = value
        savedStateHandle[key] = value
        onOtpCodeChange(inputText.value)
    }

    fun <T> saveState(flow: MutableStateFlow<T>, value: T, key: String) = saveToState(flow, value, key)

    /** A link of the page (or of its mobile-ID curtain) opens through the flow. */
    fun onUrlLinkClicked(url: String) {
        router.open(url)
    }

    /** Copies the recovery button's text ([RecoveryButtonClickListener]); the flow's module hands it in. */
    lateinit var clipboard: ClipboardProvider

    fun clipboardProvider(): ClipboardProvider = clipboard

    fun dismissAfterAction() {
        errorText.value = null
    }

    private companion object {
        const val DTO_SAVED_STATE_KEY = "dto_saved_state_key"
    }
}
