/*
 * Forwards an activity result to the view model's current handler by launching
 * RestoreAuthActionCoroutine, with the result code and intent data, in that handler's own scope.
 */
package auth.otp

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.bravavia.RestoreAuthActionCoroutine
import kotlinx.coroutines.launch

internal class ActivityResultHandler(
    private val screen: AuthOtpScreen
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val viewModel = screen.viewModel()
        val resultCode = result.resultCode
        val data = result.data
        // The handler is read when the result arrives, so a handler that replaced the old one
        // receives it.
        val bravaVia = viewModel.bravaViaState.value
        bravaVia.coroutineScope.launch(
            block = RestoreAuthActionCoroutine(
                handler = bravaVia,
                resultCode = resultCode,
                data = data
            )
        )
    }
}
