/*
 * Forwards an activity result to the shared IxbeToFlow, then finishes the hosting IxbeToActivity.
 */
package app.ixbeto

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.auth.AppModules
import ru.renlero.id.jalsano.ixbeTo.IxbeToActivity

class ResultHandler(
    private val activity: IxbeToActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        AppModules.requireConfig().ixbeToFlow.handleEvent(
            resultCode = result.resultCode,
            data = result.data
        )
        // Finishes right away, because handleEvent only launches a coroutine, so the result is
        // processed after the activity closes.
        activity.finish()
    }
}
