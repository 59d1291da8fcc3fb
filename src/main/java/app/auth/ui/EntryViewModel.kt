package app.auth.ui

import android.util.Patterns
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.CookieConfig
import app.bravavia.AuthEvent
import app.bravavia.BravaViaHandler
import app.jalsano.data.JalsaNoActions
import app.jalsano.tracking.ViewModelFactory
import authflow.AuthFlowInteractor
import authflow.SessionStore
import biometry.BiometryViewModel
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import entry.vo.EntryVO
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import okhttp3.CookieJar
import phonemask.CountryCodeHelper
import ru.renlero.id.jalsano.antibot.RequestBlockedException
import ru.renlero.id.jalsano.data.models.BravaViaActionDTO
import ru.renlero.id.jalsano.data.models.EntryDTO
import screen.ScreenStateHolderContract

/**
 * The sign-in entry page: loads it ([LoadEntryLambda]), keeps the typed phone or e-mail, checks and sends it
 * ([validateAndSubmit]) and hands the answer to the flow, which opens the next page (the code page) or ends signed in.
 */
class EntryViewModel internal constructor(
    val jalsaNoActions: JalsaNoActions,
    val authFlowInteractor: AuthFlowInteractor,
    val savedStateHandle: SavedStateHandle,
    private val tracking: ViewModelFactory,
    createBiometryViewModel: (EntryViewModel) -> BiometryViewModel,
    val effects: MutableSharedFlow<EntryEffect>,
) : ViewModel() {

    /**
     * The flow module's form: the page's state holder shows its progress, [createBravaViaHandler] builds the
     * fast-entry handler on the page's scope.
     */
    internal constructor(
        jalsaNoActions: JalsaNoActions,
        config: CookieConfig,
        authFlowInteractor: AuthFlowInteractor,
        screenStateHolder: ScreenStateHolderContract,
        savedStateHandle: SavedStateHandle,
        tracking: () -> ViewModelFactory,
        phoneNumberParser: PhoneNumberParser,
        cookieJar: CookieJar,
        createBravaViaHandler: (SavedStateHandle, CoroutineScope) -> BravaViaHandler,
        createBiometryViewModel: (EntryViewModel) -> BiometryViewModel,
        exceptionHandler: CoroutineExceptionHandler,
        effects: MutableSharedFlow<EntryEffect>,
    ) : this(jalsaNoActions, authFlowInteractor, savedStateHandle, tracking(), createBiometryViewModel, effects) {
        this.screenStateHolder = screenStateHolder
        this.createBravaViaHandler = createBravaViaHandler
    }

    var screenStateHolder: ScreenStateHolderContract? = null
        internal set
    private var createBravaViaHandler: ((SavedStateHandle, CoroutineScope) -> BravaViaHandler)? = null
    val bravaViaHandler: Lazy<BravaViaHandler> =
        lazy {
            checkNotNull(createBravaViaHandler) { "no fast entry on this page" }(savedStateHandle, viewModelScope)
                .also { handler -> viewModelScope.launch { handler.sharedEvents.collect(::onFastEntryEvent) } }
        }

    /** The fast-entry action that the shown mobile-ID curtain waits on. */
    var pendingCurtain: EntryEffect.ShowMobileIdCurtain? = null
        private set

    /** The fast-entry handler's events become the page's effects: its curtain, or the instant sign-in's sheet. */
    private suspend fun onFastEntryEvent(event: AuthEvent) {
        when (event) {
            is AuthEvent.BravaViaEvent -> {
                val curtain = EntryEffect.ShowMobileIdCurtain(event.curtain, event.bravaViaData, event.bravaViaActionDTO)
                pendingCurtain = curtain
                effects.emit(curtain)
            }
            is AuthEvent.IntentSenderEvent -> effects.emit(EntryEffect.LaunchIntentSender(event.intentSender))
        }
    }

    /** The curtain's buttons go on with the waiting action; [AuthEvents.ShowPhoneVerification.action] is the button's tag. */
    fun handleEvent(event: AuthEvents) {
        when (event) {
            is AuthEvents.ShowPhoneVerification ->
                pendingCurtain?.let { bravaViaHandler.value.onBravaViaAction(event.action, it.action, false) }
        }
        pendingCurtain = null
    }

    /** The curtain closed without a choice: the waiting action tries its sign-in methods without the curtain. */
    fun retryMobileIdAuth() {
        val curtain = pendingCurtain ?: return
        pendingCurtain = null
        bravaViaHandler.value.tryAutoEntry(curtain.data, curtain.action, false)
    }

    /** A link of the country list: the validation message goes, and the flow opens the page the link names. */
    val linkListener = LinkListener(this)
    val linkHandler = LinkHandler(this)

    class LinkListener(private val viewModel: EntryViewModel) {
        fun onLinkClicked() = viewModel.clearValidation()
    }

    class LinkHandler(private val viewModel: EntryViewModel) {
        fun handle(link: String) = viewModel.authFlowInteractor.open(link)
    }

    /** When the page was last loaded. */
    class Timer {
        var startedAt = 0L
            private set

        fun reset() {
            startedAt = System.currentTimeMillis()
        }
    }

    class Keyboard {
        val isShown = MutableStateFlow(true)

        fun hide() {
            isShown.value = false
        }
    }

    object PhoneValidator {
        fun isValid(phone: String): Boolean = PhoneNumberUtil.getInstance().run { isValidNumber(parse(phone, null)) }
    }

    /** Formats a phone typed without a country mask, as the device's region writes it. */
    class PhoneNumberParser {
        val formatter: AsYouTypeFormatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(Locale.getDefault().country)
    }

    val timer = Timer()
    val phoneNumberParser = PhoneNumberParser()
    val keyboard = Keyboard()
    val phoneValidator = PhoneValidator
    val emailPattern = Patterns.EMAIL_ADDRESS

    val errorMessage = MutableStateFlow<String?>(null)
    /** The loaded page, for its screen to draw. */
    val entryState = MutableStateFlow<EntryVO?>(null)
    val countryCodeHelper: Lazy<CountryCodeHelper> = lazy(PhoneValidatorFactory)
    val countryHelper get() = countryCodeHelper
    var phoneFilled = false

    /** The typed text, formatted for its input. */
    val phoneText = MutableStateFlow<CharSequence>("")
    val inputText get() = phoneText
    val inputState get() = phoneText

    val isLoading = AtomicBoolean(false)
    val loginState = MutableStateFlow<LoginState>(LoginState.Ready)
    val validationState = MutableStateFlow<ValidationResult?>(null)
    /** The form's login state: the service's error on the input, with its error button ([ValidationStateBinder]). */
    val formState = MutableStateFlow<ItemSellerRejectReasonBinding>(ItemSellerRejectReasonBinding.LoginStateReady)

    val stateStorage = SessionStore(savedStateHandle)
    val savedState get() = stateStorage

    internal val biometryViewModel: Lazy<BiometryViewModel> = lazy { createBiometryViewModel(this) }
    internal val biometryInteractor: BiometryViewModel get() = biometryViewModel.value

    val exceptionHandler = CoroutineExceptionHandler { context, error ->
        isLoading.set(false)
        loginState.value = LoginState.Ready
        // A refused request (antibot) shows the service's block page instead of the message.
        if (error is RequestBlockedException && screenStateHolder != null) {
            AuthExceptionHandler(this).handleException(context, error)
        } else {
            Logger.logErrorThrowable(error)
            errorMessage.value = error.message
        }
    }
    val scope: CoroutineScope get() = viewModelScope
    val coroutineScope get() = viewModelScope
    val parentScope get() = viewModelScope
    val dispatcher = Dispatchers.Main.immediate + exceptionHandler

    val router get() = authFlowInteractor
    val customTabs get() = authFlowInteractor

    val isPhoneInput: Boolean get() = entry()?.input?.type == ru.renlero.id.jalsano.data.models.EntryDTO.InputDTO.Type.PHONE

    fun analytics(): ViewModelFactory = tracking

    fun entryVO(): EntryVO? = stateStorage.get(VO_KEY)

    fun entry(): EntryVO? = entryVO()

    fun currentInput() = entryVO()?.input

    /** The error button of the error the form shows, if any ([ErrorButtonClickListener]). */
    fun errorButton(): EntryDTO.InputDTO.ErrorButton? = when (val state = formState.value) {
        is ItemSellerRejectReasonBinding.TechnicalError -> state.errorButton
        is ItemSellerRejectReasonBinding.ValidationError -> state.errorButton
        ItemSellerRejectReasonBinding.LoginStateReady -> null
    }

    /** The loaded page is shown with its input's value; a country mask formats the phone. */
    fun onEntryLoaded(entryVO: EntryVO, value: String?) {
        entryState.value = entryVO
        formState.value = entryVO.input?.error?.let { ItemSellerRejectReasonBinding.ValidationError(it, entryVO.input.errorButton) }
            ?: ItemSellerRejectReasonBinding.LoginStateReady
        entryVO.input?.countrySelect?.let {
            countryCodeHelper.value.phoneFormatRules = CountryCodeHelper.PhoneFormatRules(it.phoneCode, it.phoneMask)
        }
        val typed = value.orEmpty().let { text ->
            val code = entryVO.input?.countrySelect?.phoneCode
            if (code != null) text.removePrefix(code) else text
        }
        phoneText.value = typed
        phoneFilled = typed.isNotEmpty()
    }

    fun clearValidation() {
        validationState.value = null
        errorMessage.value = null
        formState.value = ItemSellerRejectReasonBinding.LoginStateReady
    }

    fun clearCountrySelection() {
        countryCodeHelper.value.phoneFormatRules = CountryCodeHelper.PhoneFormatRules("", "")
    }

    fun hideOverlay() {
        keyboard.hide()
    }

    /** Sends the page's action with the typed values; the flow opens the page the answer names. */
    suspend fun submit(action: String, values: Map<String, Any?>?) {
        if (!isLoading.compareAndSet(false, true)) return
        loginState.value = LoginState.Loading
        screenStateHolder?.showProgress()
        try {
            val answer = jalsaNoActions.submitAction(action, values, false, false) ?: return
            val phone = values?.get(currentInput()?.name)?.toString()
            answer.error?.let { error ->
                errorMessage.value = error.message ?: error.fields?.firstOrNull()?.message
                formState.value = ItemSellerRejectReasonBinding.ValidationError(errorMessage.value, currentInput()?.errorButton)
            }
            if (answer.error == null) authFlowInteractor.proceed(answer, phone)
        } finally {
            isLoading.set(false)
            loginState.value = LoginState.Ready
            screenStateHolder?.reset()
        }
    }

    /** The answer to the "via mobile" sign-in: the flow opens the page it names, or ends signed in. */
    fun provideBravaVia(answer: BravaViaActionDTO?) {
        answer ?: return
        answer.error?.let { errorMessage.value = it.message }
        authFlowInteractor.proceed(answer, currentInput()?.let { phoneText.value.toString() })
    }

    suspend fun performAction(action: String, data: Map<String, Any?>?) = submit(action, data)

    private companion object {
        const val VO_KEY = "vo_saved_state_key"
    }
}
