/*
 * Continue button listener that launches ContinueCoroutine in the view model's scope combined with
 * its dispatcher, which overrides the scope's own dispatcher.
 */
package auth.otp

import android.view.View
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

internal class ContinueClickListener(
    private val screen: AuthOtpScreen
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = screen.viewModel()
        val scope = viewModel.coroutineScope + viewModel.dispatcher
        scope.launch(block = ContinueCoroutine(viewModel))
    }
}
