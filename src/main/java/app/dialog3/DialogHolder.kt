package app.dialog3

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import authui.LoaderBinding
import dialogcontent.Dialog
import ui.bottomsheet2.SheetDialogFragment

/** A built sheet dialog: shows, dismisses and toggles its loader. */
class DialogHolder(
    private val activity: FragmentActivity,
    private val sheet: SheetDialogFragment,
    private val loader: LoaderBinding,
) : Dialog {

    fun show() {
        sheet.show(activity.supportFragmentManager, "IdSheetDialog")
    }

    override fun dismiss() {
        sheet.dismissAllowingStateLoss()
    }

    override fun setLoading(loading: Boolean) {
        loader.loaderView.isVisible = loading
        loader.shadowLoadingView.isVisible = loading
    }
}
