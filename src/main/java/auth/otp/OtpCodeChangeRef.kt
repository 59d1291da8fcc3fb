/*
 * Forwards each OTP code edit to the view model's onOtpCodeChange handler.
 */
package auth.otp

internal class OtpCodeChangeRef(private val viewModel: AuthViewModel) : Function1<CharSequence, Unit> {
    override fun invoke(code: CharSequence) {
        viewModel.onOtpCodeChange(code)
    }
}
