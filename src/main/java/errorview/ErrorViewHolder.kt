package errorview

import android.view.View
import authui.LoaderBinding

/** The screen's loader: shown over the content while [setLoading] is on. */
class ErrorViewHolder(private val binding: LoaderBinding, private val dimContent: Boolean) {

    /** The error content shown in place of the screen, if any. */
    var holderComposable: Any? = null

    fun setLoading(loading: Boolean) {
        binding.loaderView.visibility = if (loading) View.VISIBLE else View.GONE
        binding.shadowLoadingView.visibility = if (loading && dimContent) View.VISIBLE else View.GONE
    }
}
