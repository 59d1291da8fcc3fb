/*
 * View holder for the progress item layout; bind leaves the view as inflated, whatever the model.
 */
package app.selfemployed.ui

import ui.binding3.ProgressItemBinding

internal class EmptyViewHolder(binding: ProgressItemBinding): BaseTaxCheckViewHolder<ProgressItemBinding, TaxCheckListItem>(binding) {

    override fun bind(model: TaxCheckListItem) {
    }

}
