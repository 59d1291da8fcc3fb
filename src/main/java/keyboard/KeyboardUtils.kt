package keyboard

import android.view.View
import input.hideKeyboard as hideSoftKeyboard

/** Static-call form of the keyboard helpers that the sign-in host uses. */
object KeyboardUtils {
    fun hideKeyboard(view: View) = hideSoftKeyboard(view)
}
