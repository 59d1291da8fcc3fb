/*
 * A click listener that invokes the action if it is not null and then dismisses the given
 * snackbar.
 */
package app.scan

import android.view.View
import com.google.android.material.snackbar.Snackbar

class SnackbarActionListener (
    val action: (() -> Unit)?,
    val snackbar: Snackbar
) : View.OnClickListener {
    override fun onClick(view: View) {
        action?.invoke()
        snackbar.dismiss()
    }
}
