/*
 * Hint button listener that opens the current OTP's hint deeplink and dismisses. It throws
 * IllegalArgumentException when the OTP, the hint button or the deeplink is missing.
 */
package auth.otp

import android.view.View

internal class HintButtonClickListener(
    private val screen: AuthOtpScreen
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = screen.viewModel()
        val dto = viewModel.currentOtpDto()
        val url = requireNotNull(dto?.hintButton?.deeplink)
        viewModel.router.open(url)
        viewModel.dismissAfterAction()
    }
}
