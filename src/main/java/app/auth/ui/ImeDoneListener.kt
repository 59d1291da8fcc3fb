/*
 * Handles the keyboard Done action by launching validation and submission in the view model scope
 * with its exception handler.
 */
package app.auth.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

internal class ImeDoneListener(private val host: ContextProvider) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returns true only for Done, which marks the event consumed; other actions return false
        // and fall through to default handling.
        return (actionId == EditorInfo.IME_ACTION_DONE).apply {
            if (this) with(host.requireViewModel()) {
                (scope + exceptionHandler).launch(block = ValidateAndSubmitLambda(this))
            }
        }
    }
}
