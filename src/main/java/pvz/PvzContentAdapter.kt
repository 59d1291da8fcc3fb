/*
 * Shows a RecyclerView list of headers, postings and tare boxes, with a copy action on each
 * posting or box identifier. getItemViewType maps each item to a layout id, onCreateViewHolder
 * turns that id into a holder, and the holder's bind fills the views from the item. Postings and
 * tare boxes share one layout and one holder, which branches on the item's type at bind time.
 * Clicks on the name text pass the shown identifier to the callbacks given to the constructor.
 */
package pvz

import app.adapters.BaseListAdapter
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemPvzContentBinding
import databinding.ItemPvzContentHeaderBinding
import app.rx2.getColor
import app.rx2.layoutInflater
import app.rx2.tintImage
import app.posting.util.weightLabel
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.pvz.PvzPosting
import ru.renlero.flex.common.domain.model.pvz.PvzTareBox
import android.text.SpannedString as spannedFrom

class PvzContentAdapter(
    private val onIdCopyClick: (CharSequence) -> Unit,
    private val onTareBoxCopyClick: (CharSequence) -> Unit
) : BaseListAdapter<PvzContentItem>() {

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can match on the same
     * constants.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is PvzContentItem.HeaderItem -> R.layout.item_pvz_content_header
        is PvzContentItem.PostingItem,
        is PvzContentItem.TareBoxItem -> R.layout.item_pvz_content
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_pvz_content_header -> {
                HeaderViewHolder(ItemPvzContentHeaderBinding.inflate(parent.layoutInflater, parent, false))
            }
            R.layout.item_pvz_content -> {
                ContentViewHolder(ItemPvzContentBinding.inflate(parent.layoutInflater, parent, false), onTareBoxCopyClick)
            }
            else -> throw IllegalStateException("The view type $viewType unresolved.")
        }
    }

    private class HeaderViewHolder(
        binding: ItemPvzContentHeaderBinding
    ) : BindingViewHolder<ItemPvzContentHeaderBinding, PvzContentItem>(binding) {
        override fun bind(model: PvzContentItem) {
            // The cast holds because only header items get the header view type; any other model
            // would throw ClassCastException.
            val item = model as PvzContentItem.HeaderItem
            binding.textTitle.setText(item.titleRes)
            binding.textQuantity.text = context.getString(R.string.count, item.count)
        }
    }

    /**
     * The holder is declared inner so that bind can reach the adapter's onIdCopyClick, while the
     * tare box callback arrives through the constructor.
     */
    private inner class ContentViewHolder(
        binding: ItemPvzContentBinding,
        val onTareBoxCopyClick: (CharSequence) -> Unit
    ) : BindingViewHolder<ItemPvzContentBinding, PvzContentItem>(binding) {
        override fun bind(model: PvzContentItem) {
            val isPosting = model is PvzContentItem.PostingItem
            val isTareBox = model is PvzContentItem.TareBoxItem
            // A header item reaching this holder fails here with IllegalStateException.
            check(isPosting || isTareBox) { "Can't bindHolder ContentViewHolder with model:$model" }
            if (isPosting) {
                val item = model as PvzContentItem.PostingItem
                // An empty scan code falls back to showing and copying the plain name.
                val isValidLongId = item.scanIt.length > 0

                binding.textName.text = if (isValidLongId) {
                    prefix(
                        R.string.scan_it_prefix,
                        buildSpannedString {
                            // For scanIt "123456789" this appends "12345" and then a bold " 6789".
                            // A code of four characters or fewer ends up entirely in the bold
                            // part.
                            append(item.scanIt.dropLast(4))
                            // The last four characters of the scan code are shown in bold
                            bold { append(" " + item.scanIt.takeLast(4)) }
                        }
                    )
                } else {
                    item.name
                }

                // Holders are reused across items, so each branch sets visibility explicitly to
                // keep a previous item's info from showing.
                if (item.showInfo) {
                    binding.includeViewInfo.visibility = View.VISIBLE
                    binding.includeViewInfo.text = item.weightLabel(binding.includeViewInfo.context)
                } else {
                    binding.includeViewInfo.visibility = View.GONE
                }

                val iconRes = when (item.state) {
                    PvzPosting.State.UNDONE -> R.drawable.ic_posting_ready
                    PvzPosting.State.DONE -> R.drawable.ic_posting_accepted
                    PvzPosting.State.PROBLEM -> R.drawable.ic_posting_rejected
                }
                // Undone postings show only their icon. Other states show the state text in the
                // state's colour.
                if (item.state == PvzPosting.State.UNDONE) {
                    binding.textState.visibility = View.GONE
                } else {
                    binding.textState.setTextColor(getColor(item.state.colorId, binding.textState.context))
                    binding.textState.setText(item.stateText)
                    binding.textState.visibility = View.VISIBLE
                }

                binding.imageIcon.setImageResource(iconRes)

                addDisposables(
                    binding.textName.bindClick {
                        // Copies the same value the row displays: the full scan code, or the name
                        // when the scan code is empty.
                        onIdCopyClick(if (isValidLongId) item.scanIt else item.name)
                    }
                )

            } else {
                val item = model as PvzContentItem.TareBoxItem
                // The numeric id gets no bold suffix, so the whole id follows the id_prefix label
                // as plain text.
                val id = spannedFrom(item.id.toString())
                binding.textName.text = prefix(R.string.id_prefix, id)
                binding.includeViewInfo.visibility = View.GONE
                if (item.state == PvzTareBox.State.UNDONE) {
                    binding.textState.visibility = View.GONE
                } else {
                    binding.textState.setTextColor(getColor(item.state.colorId, binding.textState.context))
                    binding.textState.setText(item.text)
                    binding.textState.visibility = View.VISIBLE
                }
                binding.imageIcon.setImageResource(R.drawable.ic_tare_box)
                // The tare box icon takes the state's colour as its tint, the same colour used for
                // its state text.
                binding.imageIcon.tintImage(item.state.colorId)
                addDisposables(
                    binding.textName.bindClick {
                        onTareBoxCopyClick(item.id.toString())
                    }
                )
            }
        }

        // Puts a tertiary-coloured label from the given resource in front of the text
        fun prefix(@StringRes prefixRes: Int, text: SpannedString): SpannedString = buildSpannedString {
            color(getColor(R.color.textColorTertiary, context)) {
                append(context.getString(prefixRes))
            }
            append(" ")
            append(text)
        }
    }
}
