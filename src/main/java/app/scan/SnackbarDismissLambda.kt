package app.scan

import com.google.android.material.snackbar.Snackbar

/**
 * Класс используемый для скрытия Snackbar
 */
class SnackbarDismissLambda(val snackbar: Snackbar) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        // The Unit argument is ignored; every call passes DISMISS_EVENT_MANUAL to snackbar.b.
        snackbar.dismiss()
    }
}
