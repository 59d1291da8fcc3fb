/*
 * Lists notification, progress and paging-error rows in a RecyclerView, choosing each row's holder
 * by layout id. getItemViewType maps each sealed subtype to a layout resource, and
 * onCreateViewHolder turns that layout back into the matching holder. A second path,
 * createViewHolder and bindViewHolder for ItemAdapter, builds and binds only date rows.
 */
package sydatix

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import app.rx2.layoutInflater
import app.recycler.ItemAdapter
import ru.renlero.flex.R
import ui.binding3.PagingErrorBinding
import ui.binding3.ProgressItemBinding
import databinding.TaxNotificationMainBinding
import ui.binding3.TextPairAltBinding

class SydaTixAdapter : BaseListAdapter<SydaTixItem>(), ItemAdapter<SydaTixItem, BaseListAdapter.BaseViewHolder<SydaTixItem>> {

    /**
     * Passed to a retry row when it is created, so it should be set before paging-error rows
     * appear.
     */
    var retryAction: (() -> Unit)? = null

    override fun bindViewHolder(holder: BaseViewHolder<SydaTixItem>, position: Int) {
        (holder as DateViewHolder).bind(items[position])
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<SydaTixItem> = DateViewHolder(
        TextPairAltBinding.inflate(
            parent.layoutInflater,
            parent,
            false
        )
    )

    // Notifications of the same day share one date header
    override fun getItemId(position: Int): Long = when (val item = getItem(position)) {
        is SydaTixItem.NotificationItem -> item.date.time
        else -> RecyclerView.NO_ID
    }

    /**
     * The when covers every sealed subtype, so adding a subtype forces a new case here.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is SydaTixItem.NotificationItem -> R.layout.item_tax_notification_main
        is SydaTixItem.ProgressItem -> R.layout.item_base_progress
        is SydaTixItem.PagingErrorItem -> R.layout.item_paging_error
    }

    /**
     * Unknown view types throw, so every layout returned by getItemViewType needs a branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.item_tax_notification_main -> SydaTixMainViewHolder(
            TaxNotificationMainBinding.inflate(
                parent.layoutInflater,
                parent,
                false
            )
        )
        R.layout.item_base_progress -> ProgressViewHolder(
            ProgressItemBinding.inflate(
                parent.layoutInflater,
                parent
            )
        )
        R.layout.item_paging_error -> RetryViewHolder(
            PagingErrorBinding.inflate(
                parent.layoutInflater,
                parent
            ), retryAction
        )
        else -> throw IllegalStateException("The view type $viewType unresolved.")
    }

}
