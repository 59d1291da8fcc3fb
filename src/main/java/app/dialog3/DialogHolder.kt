/*
 * Wraps a sheet fragment as a Dialog: show adds it under one fixed tag, and setLoading shows or
 * hides the loader and its shadow together.
 */
package app.dialog3

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import authui.LoaderBinding
import dialogcontent.Dialog
import ui.bottomsheet2.SheetDialogFragment

/** A built sheet dialog: shows, dismisses and toggles its loader. */
class DialogHolder(
    private val activity: FragmentActivity,
    val fragment: SheetDialogFragment,
    private val loaderBinding: LoaderBinding
) : Dialog {
    fun show() = fragment.show(activity.supportFragmentManager, TAG)

    /**
     * Unlike dismiss, this does not throw after the activity has saved its state.
     */
    override fun dismiss() = fragment.dismissAllowingStateLoss()

    override fun setLoading(loading: Boolean) {
        loaderBinding.loaderView.isVisible = loading
        loaderBinding.shadowLoadingView.isVisible = loading
    }

    private companion object {
        const val TAG = "IdSheetDialog"
    }
}
