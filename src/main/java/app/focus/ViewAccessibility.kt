/*
 * Sets a view's content description, which accessibility services read; describe is another name
 * for it.
 */
package app.focus

import android.view.View

object ViewAccessibility {
    fun setDescription(view: View, text: CharSequence?) {
        view.contentDescription = text
    }

    fun describe(view: View, text: CharSequence?) = setDescription(view, text)
}
