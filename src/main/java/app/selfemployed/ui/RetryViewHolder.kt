/*
 * View holder for the paging error row: each bind registers RetryClickLambda with clicks2 on the
 * retry button and passes the result to addDisposable.
 */
package app.selfemployed.ui

import app.rx2.clicks2
import ui.binding3.PagingErrorBinding

class RetryViewHolder(
    binding: PagingErrorBinding,
    val onRetryClicked: (() -> Unit)?
) : BaseTaxCheckViewHolder<PagingErrorBinding, TaxCheckListItem>(binding) {

    override fun bind(model: TaxCheckListItem) {
        addDisposable(
            binding.retryButton.clicks2(RetryClickLambda(this))
        )
    }

}
