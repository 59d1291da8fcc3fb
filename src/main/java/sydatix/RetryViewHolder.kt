/*
 * Paging-error row whose retry button click runs the retry action if one is set; the click
 * subscription is handed to addDisposable.
 */
package sydatix

import ui.binding3.PagingErrorBinding
import app.rx2.clicks2

class RetryViewHolder(
    binding: PagingErrorBinding,
    private val retryAction: (() -> Unit)?
) : SydaTixViewHolder<PagingErrorBinding>(binding) {

    override fun bindHolder(model: SydaTixItem) {
        addDisposable(binding.retryButton.clicks2 { retryAction?.invoke() })
    }
}
