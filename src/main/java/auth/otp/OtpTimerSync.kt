/*
 * Renders each OtpNewCodeState on the checkout screen. Tick puts the remaining time into the OTP
 * field's label and hides the resend button. ShowButton clears the label, then builds, binds and
 * wires an uncontained button with the given title. HideButton clears the label and hides the
 * button, and the new-OTP-button toggle decides the button's type and whether it takes focus.
 */
package auth.otp

import app.focus.ViewAccessibility
import codec.ParcelCodec
import authui.CheckoutScreenBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO
import ru.renlero.app.android.atoms.data.controls.button.UncontainedButtonDTO
import ru.renlero.flex.R
import ui.button2.ButtonType
import toggles.FeatureToggles
import atoms.controls.binding.UncontainedButtonTransformer

/** Synchronizes OTP resend timer state with the UI. */
class OtpTimerSync(
    private val flow: Flow<OtpNewCodeState>,
    private val viewModel: ContextProvider,
    private val binding: CheckoutScreenBinding,
) {
    suspend fun run() {
        flow.collect(OtpTimerCollector(viewModel, binding))
    }

    private class OtpTimerCollector(
        private val viewModel: ContextProvider,
        private val binding: CheckoutScreenBinding,
    ) : FlowCollector<OtpNewCodeState> {
        override suspend fun emit(state: OtpNewCodeState) {
            if (state is OtpNewCodeState.Tick) {
                // timeLeft is passed unchanged as the format argument, so the producer of Tick is
                // responsible for any time formatting.
                binding.otpTextField.setLabelText(
                    viewModel.getString(R.string.galronex_otp_get_new_code_in, state.timeLeft),
                )
                binding.getNewCodeButton.visibility = android.view.View.GONE
            } else if (state is OtpNewCodeState.ShowButton) {
                // The size preset is fixed, and the toggle only switches between primary and
                // secondary action styling.
                val uncontainedButton = UncontainedButtonDTO(
                    UncontainedButtonDTO.UncontainedButtonPreset.SIZE_500,
                    if (FeatureToggles.isNewOtpButtonEnabled()) ButtonType.ACTION_PRIMARY else ButtonType.ACTION_SECONDARY,
                    null,
                    CommonAtomLabelDTO(
                        ParcelCodec.toText(state.buttonTitle),
                    ),
                    null, null,
                )
                // Clearing the label removes the countdown text that the last Tick left behind.
                binding.otpTextField.setLabelText("")
                binding.getNewCodeButton.visibility = android.view.View.VISIBLE
                UncontainedButtonTransformer.bind(binding.getNewCodeButton, uncontainedButton)
                // Each ShowButton installs a new listener, which replaces any earlier one.
                binding.getNewCodeButton.setOnClickListener(ContinueClickListener(viewModel))
                ViewAccessibility.describe(binding.getNewCodeButton, "getNewCodeButton")
                // Focus moves to the button only when no child of the root already holds it, so it
                // does not take focus away from another view.
                if (FeatureToggles.isNewOtpButtonEnabled() && binding.root.focusedChild == null) {
                    binding.getNewCodeButton.requestFocus()
                }
            } else if (state is OtpNewCodeState.HideButton) {
                binding.otpTextField.setLabelText("")
                binding.getNewCodeButton.visibility = android.view.View.GONE
            }
        }
    }
}
