/*
 * On click, launches validation and submission in the view model scope combined with its exception
 * handler.
 */
package app.auth.ui

import android.view.View
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

internal class SubmitClickListener(private val host: ContextProvider) : View.OnClickListener {
    override fun onClick(v: View?) = with(host.requireViewModel()) {
        (scope + exceptionHandler).launch(block = ValidateAndSubmitLambda(this))
        Unit
    }
}
