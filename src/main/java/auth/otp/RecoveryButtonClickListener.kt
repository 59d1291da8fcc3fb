/*
 * Recovery button listener that copies the button's optional copyText to the clipboard, opens its
 * deeplink and dismisses. It throws if the OTP or the recovery button is missing.
 */
package auth.otp

import android.view.View

internal class RecoveryButtonClickListener(
    private val screen: AuthOtpScreen
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = screen.viewModel()
        val dto = viewModel.currentOtpDto()
        val button = requireNotNull(dto?.accountRecoveryButton)
        button.copyText?.let { text ->
            viewModel.clipboardProvider().copy(text)
        }
        viewModel.router.open(button.deeplink)
        viewModel.dismissAfterAction()
    }
}
