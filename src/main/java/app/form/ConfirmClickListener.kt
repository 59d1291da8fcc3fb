package app.form

import android.view.View

internal class ConfirmClickListener(private val host: FormsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Fails fast if the fragment is not attached to an activity
        host.requireActivity()
        // Reached only while attached; a click on a detached fragment throws before dispatching.
        host.viewModel.handleEvent(FormEvent.OnConfirm)
    }
}
