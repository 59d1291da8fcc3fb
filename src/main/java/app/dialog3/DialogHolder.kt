package app.dialog3

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import authui.LoaderBinding
import ui.bottomsheet2.SheetDialogFragment

/** A built sheet dialog: shows, dismisses and toggles its loader. */
class DialogHolder(
    private val activity: FragmentActivity,
    val fragment: SheetDialogFragment,
    private val loaderBinding: LoaderBinding
) {
    fun show() = fragment.show(activity.supportFragmentManager, TAG)

    fun dismiss() = fragment.dismissAllowingStateLoss()

    fun setLoading(loading: Boolean) {
        loaderBinding.loaderView.isVisible = loading
        loaderBinding.shadowLoadingView.isVisible = loading
    }

    private companion object {
        const val TAG = "IdSheetDialog"
    }
}
