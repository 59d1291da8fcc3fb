/*
 * Activity result callback that hands the result code and data to RestoreAuthActionCoroutine,
 * launched on the BravaViaHandler's own scope rather than the view model's.
 */
package app.auth.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.bravavia.BravaViaHandler
import app.bravavia.RestoreAuthActionCoroutine
import kotlinx.coroutines.launch

class MobileIdResultListener(
    private val fragment: ContextProvider
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // The view model is looked up when the result arrives, not when the listener is built.
        val viewModel: EntryViewModel = fragment.entryViewModel()
        val handler: BravaViaHandler = viewModel.bravaViaHandler.value
        val coroutine = RestoreAuthActionCoroutine(handler, result.resultCode, result.data)
        handler.coroutineScope.launch(block = coroutine)
    }
}
