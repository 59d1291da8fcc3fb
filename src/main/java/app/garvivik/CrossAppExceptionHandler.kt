/*
 * Routes uncaught coroutine failures from the controller's scope back into the controller: it
 * shows a technical-error message, then handleError logs the failure and closes the flow.
 */
package app.garvivik

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CrossAppExceptionHandler(
    private val owner: CrossAppAuthController
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        owner.galroNexNotifier.showMessage(
            owner.application.getString(ru.renlero.flex.R.string.galronex_error_technical_error_title)
        )
        owner.handleError(exception)
    }
}
