package auth.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.press.PressState
import app.style.TextStylePreset
import authui.CheckoutScreenBinding
import authui.DisclaimerBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import quameto.QuameToHelper
import ru.renlero.app.android.atoms.data.text.TextDTO
import ru.renlero.id.jalsano.data.models.OtpDTO
import ru.renlero.id.jalsano.otp.sms.SmsOtpRetriever
import ru.renlero.flex.R
import ui.input.GuardedTextWatcher

/**
 * The sign-in code screen ([CheckoutScreenBinding]): the page's title and subtitle, the code field with the countdown
 * to a new code and then the new-code button ([OtpTimerSync]), the page's message, the button that sends the code and
 * the page's hint and account recovery buttons.
 * The view model comes from the flow's module that the host activity holds ([DiViewModelFactory]).
 */
class AuthOtpScreen : Fragment() {

    /** The code field's watcher, which the code collectors pause while they write into the field. */
    val textWatcherState = MutableStateFlow<TextWatcher?>(null)

    val textWatcher: GuardedTextWatcher
        get() = textWatcherState.value as GuardedTextWatcher

    /** The instant sign-in's system sheet; its result resumes the stored action ([ActivityResultHandler]). */
    val intentSenderLauncher = registerForActivityResult(StartIntentSenderForResult(), ActivityResultHandler(this))

    private val otpViewModel: AuthViewModel by lazy { ViewModelProvider(this, DiViewModelFactory(this))[AuthViewModel::class.java] }

    fun viewModel(): AuthViewModel = otpViewModel

    fun authViewModel(): AuthViewModel = otpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once per fragment: the retriever reads the host activity from the fragment's own lifecycle.
        lifecycle.addObserver(SmsOtpRetriever(viewModel()::onOtpCodeChange))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.galronex_fragment_otp, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = viewModel()
        val binding = CheckoutScreenBinding(
            view as ConstraintLayout, view.findViewById(R.id.continueButton), view.findViewById(R.id.agreementCheckbox),
            view.findViewById(R.id.contentLayout), DisclaimerBinding.bind(view.findViewById(R.id.disclaimerView)),
            view.findViewById(R.id.titleText), view.findViewById(R.id.detailsGroup), view.findViewById(R.id.subtitleText),
            view.findViewById(R.id.newCodeButton), view.findViewById(R.id.hintButton), view.findViewById(R.id.otpInput),
            view.findViewById(R.id.errorText), view.findViewById(R.id.optionCheckbox), view.findViewById(R.id.recoveryButton),
        )
        val watcher = GuardedTextWatcher(OtpCodeChangeRef(viewModel))
        textWatcherState.value = watcher
        binding.otpTextField.mainView.inputViewGroup.inputView.addTextChangedListener(watcher)
        binding.primaryButton.setOnClickListener { (viewModel.scope + viewModel.dispatcher).launch(block = SendCodeCoroutine(viewModel)) }
        binding.tertiaryButton.setOnClickListener(HintButtonClickListener(this))
        binding.footerView.setOnClickListener(RecoveryButtonClickListener(this))
        viewModel.otp()?.let { show(it, binding) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { IntentEventSync(viewModel.bravaViaState.value.sharedEvents, this@AuthOtpScreen).run() }
                launch { for (otp in viewModel.uiState) show(otp, binding) }
                launch { OtpTimerSync(viewModel.timerState, this@AuthOtpScreen, binding).run() }
                launch { KeyboardStateSync(viewModel.isKeyboardShown, this@AuthOtpScreen, binding).run() }
                launch { SuppressedRunSync(viewModel.resetSignal.events, this@AuthOtpScreen, binding).run() }
                launch { AddonCheckSync(viewModel.acceptedFlow, binding).run() }
                launch { CollectAddonCheck(viewModel.adsAccepted, binding)(this) }
                launch { viewModel.isRecoveryVisible.collect { binding.footerView.isVisible = it } }
                launch { viewModel.errorText.collect { binding.captionView.setText(it) } }
                launch {
                    viewModel.isButtonEnabled.collect {
                        binding.primaryButton.isEnabled = it
                        binding.primaryButton.setButtonState(if (it) PressState.ENABLED else PressState.DISABLED)
                    }
                }
                CollectOtpInput(viewModel.inputText, this@AuthOtpScreen, binding)(this)
            }
        }
    }

    /** The page's title and subtitle, its hint button and its account recovery button's text. */
    private fun show(otp: OtpDTO, binding: CheckoutScreenBinding) {
        QuameToHelper.bindQuameTo(binding.titleView, TextDTO(otp.title, textStyle = TextStylePreset.H2, maxLines = Int.MAX_VALUE), null)
        otp.subtitle?.let { QuameToHelper.bindQuameTo(binding.subtitleView, TextDTO(it, maxLines = Int.MAX_VALUE), null) }
        binding.subtitleView.isVisible = otp.subtitle != null
        otp.hintButton?.let { binding.tertiaryButton.setTitle(it.title) }
        binding.tertiaryButton.isVisible = otp.hintButton != null
        binding.footerView.setText(otp.accountRecoveryButton?.title)
    }
}
