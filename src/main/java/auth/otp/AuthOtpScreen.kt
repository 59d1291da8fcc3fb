package auth.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.renlero.id.jalsano.otp.sms.SmsOtpRetriever
import ru.renlero.flex.R
import ui.input.GuardedTextWatcher

/**
 * The sign-in code screen: the page's title, the code field, the page's message, the button that sends the code and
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.galronex_fragment_otp, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = viewModel()
        val title = ViewCompat.requireViewById<TextView>(view, R.id.titleText)
        val input = ViewCompat.requireViewById<EditText>(view, R.id.otpInput)
        val message = ViewCompat.requireViewById<TextView>(view, R.id.errorText)
        val button = ViewCompat.requireViewById<Button>(view, R.id.continueButton)
        val watcher = GuardedTextWatcher(OtpCodeChangeRef(viewModel))
        textWatcherState.value = watcher
        input.addTextChangedListener(watcher)
        button.setOnClickListener(ContinueClickListener(this))
        val hint = ViewCompat.requireViewById<Button>(view, R.id.hintButton)
        val recovery = ViewCompat.requireViewById<Button>(view, R.id.recoveryButton)
        hint.setOnClickListener(HintButtonClickListener(this))
        recovery.setOnClickListener(RecoveryButtonClickListener(this))
        viewModel.otp()?.let { title.text = it.title }
        lifecycle.addObserver(SmsOtpRetriever(viewModel::onOtpCodeChange))
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { IntentEventSync(viewModel.bravaViaState.value.sharedEvents, this@AuthOtpScreen).run() }
                launch {
                    for (otp in viewModel.uiState) {
                        title.text = otp.title
                        hint.text = otp.hintButton?.title
                        hint.isVisible = otp.hintButton != null
                        recovery.text = otp.accountRecoveryButton?.title
                    }
                }
                launch { viewModel.isRecoveryVisible.collect { recovery.isVisible = it } }
                launch { viewModel.errorText.collect { message.text = it } }
                launch { viewModel.isButtonEnabled.collect { button.isEnabled = it } }
                viewModel.inputText.collect { code ->
                    watcher.isUpdating = true
                    input.setText(code)
                    input.setSelection(input.text.length)
                    watcher.isUpdating = false
                }
            }
        }
    }
}
