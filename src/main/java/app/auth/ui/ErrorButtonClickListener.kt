/*
 * On click, if the view model holds an error button, fetches the login error for its action in a
 * coroutine, hides the overlay and opens the error's deeplink.
 */
package app.auth.ui

import android.view.View
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

internal class ErrorButtonClickListener(private val host: ContextProvider) : View.OnClickListener {
    override fun onClick(v: View?) = with(host.requireViewModel()) {
        val button = errorButton()

        button?.also {
            (scope + exceptionHandler).launch {
                val entryError = jalsaNoActions.fetchLoginError(
                    it.action,
                )

                hideOverlay()
                authFlowInteractor.openDeeplink(deeplink = entryError.deeplink)
            }
        }
        // Makes the with block yield Unit to match onClick, since also would return the button.
        Unit
    }
}
