/*
 * Turns Next button clicks into an OnNextClick event.
 */
package app.selfreg.forms

import android.view.View

internal class NextButtonListener(private val fragment: FormsFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        fragment.run {
            // Throws when the fragment is detached, so no event is sent then.
            requireActivity()
            formViewModel.onEvent(FormAction.OnNextClick)
        }
    }
}
