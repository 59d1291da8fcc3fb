/*
 * Adapts a Kotlin function into a click listener that is passed the clicked view.
 */
package app.dialog

import android.view.View

class FunctionClickListener(private val handler: (View?) -> Unit) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        handler(v)
    }
}
