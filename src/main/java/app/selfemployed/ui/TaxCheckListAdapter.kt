/*
 * Feeds a list of tax checks, along with its loading, empty and error rows, into a RecyclerView,
 * with one holder type per row kind. Each item class maps to a layout id used as the view type,
 * and onCreateViewHolder builds the holder for that layout with the callback it needs. Check rows
 * get ids from their payment month date, while the other rows have none.
 */
package app.selfemployed.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import app.di.factory2.MoneyUtil
import app.recycler.ItemAdapter
import app.rx2.layoutInflater
import ru.renlero.flex.R
import ru.renlero.flex.selfemployed.domain.model.TaxCheck
import ui.binding3.ItemTaxCheckHeaderBinding
import ui.binding3.TaxCheckItemBinding as ItemTaxCheckMainBinding
import ui.binding3.ItemTaxCheckSectionBinding
import ui.binding3.PagingErrorBinding
import ui.binding3.ProgressItemBinding

internal class TaxCheckListAdapter(
    private val moneyUtil: MoneyUtil,
    private val onInfoClicked: () -> Unit,
    private val onCheckClicked: (TaxCheck) -> Unit,
    private val onRetryClickListener: () -> Unit
) : BaseListAdapter<TaxCheckListItem>(), ItemAdapter<TaxCheckListItem, MonthTitleViewHolder> {

    init {
        // The list starts with a single LoadingItem, so a row is shown before any data is set.
        items.add(TaxCheckListItem.LoadingItem)
    }

    /**
     * Builds month section holders for the ItemAdapter contract, separately from the view types
     * below.
     */
    override fun createViewHolder(parent: ViewGroup): MonthTitleViewHolder =
        ItemTaxCheckSectionBinding.inflate(parent.layoutInflater, parent, false)
            .let { MonthTitleViewHolder(it) }

    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is TaxCheckListItem.LoadingItem -> R.layout.item_tax_check_header
            is TaxCheckListItem.ErrorItem -> R.layout.item_base_progress
            is TaxCheckListItem.EmptyItem -> R.layout.item_paging_error
            is TaxCheckListItem.TaxCheckItem -> R.layout.item_tax_check_main
        }

    override fun getItemId(position: Int): Long {
        // Uses the payment month date's time value as the id, so two checks with the same month
        // share an id.
        return when (val item = getItem(position)) {
            is TaxCheckListItem.TaxCheckItem -> item.paymentMonthDate.time
            else -> RecyclerView.NO_ID
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // The header layout gets onInfoClicked, the error layout gets onRetryClickListener,
            // and check rows get moneyUtil and onCheckClicked.
            R.layout.item_tax_check_header ->
                ItemTaxCheckHeaderBinding.inflate(parent.layoutInflater, parent, false)
                    .let { InfoViewHolder(it, onInfoClicked) }

            R.layout.item_base_progress ->
                ProgressItemBinding.inflate(parent.layoutInflater, parent)
                    .let { EmptyViewHolder(it) }

            R.layout.item_paging_error ->
                PagingErrorBinding.inflate(parent.layoutInflater, parent)
                    .let { RetryViewHolder(it, onRetryClickListener) }

            R.layout.item_tax_check_main ->
                ItemTaxCheckMainBinding.inflate(parent.layoutInflater, parent, false)
                    .let { TaxCheckViewHolder(it, moneyUtil, onCheckClicked) }

            else -> error("Unknown viewType: $viewType in TaxCheckListAdapter")
        }
}
