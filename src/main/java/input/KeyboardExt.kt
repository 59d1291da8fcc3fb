package input

import android.view.View
import app.rx2.hideKeyboard as hideSoftKeyboard

/** Hides the soft keyboard shown for [view]'s window. */
fun hideKeyboard(view: View) = view.hideSoftKeyboard()
