/*
 * Forwards a click in the terms dialog to the form view model as a Confirm event.
 */
package app.forms.firststep

import android.view.View

internal class TermsDialogClickListener(
    private val dialog: FormsFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.formViewModel.onEvent(
            FormState.Confirm
        )
    }
}
