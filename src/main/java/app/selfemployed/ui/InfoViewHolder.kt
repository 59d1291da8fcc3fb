/*
 * Binds the tax check list header and sends info-button clicks to onInfoClicked; the model's
 * content is never read.
 */
package app.selfemployed.ui

import com.jakewharton.rxbinding2.view.clicks
import ui.binding3.ItemTaxCheckHeaderBinding as LinearImageButtonBinding

internal class InfoViewHolder(
    binding: LinearImageButtonBinding,
    val onInfoClicked: () -> Unit
) : BaseTaxCheckViewHolder<LinearImageButtonBinding, TaxCheckListItem>(binding) {

    /**
     * Each bind subscribes afresh, routing clicks through FunctionConsumer and InfoClickLambda,
     * and hands the subscription to addDisposables.
     */
    override fun bind(model: TaxCheckListItem) {
        addDisposables(
            binding.itchInfoButton.clicks().subscribe(FunctionConsumer(0, InfoClickLambda(this@InfoViewHolder)))
        )
    }
}
