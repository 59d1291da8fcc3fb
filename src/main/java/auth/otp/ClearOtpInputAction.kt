/*
 * Empties the OTP text field on the checkout screen binding when invoked.
 */
package auth.otp

import authui.CheckoutScreenBinding

internal class ClearOtpInputAction(private val binding: CheckoutScreenBinding) : Function0<Unit> {
    override fun invoke() {
        binding.otpTextField.setInputText("")
    }
}
