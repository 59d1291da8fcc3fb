package app.forms.firststep

import android.view.View

class TermsDialogClickListener(
    private val dialog: FormsFragment
) : View.OnClickListener {

    /**
     * Any click confirms the form; the clicked view is ignored, even null.
     */
    override fun onClick(view: View?) {
        dialog.formViewModel.onAction(
            FormState.Confirm
        )
    }
}
