/*
 * Renders a list of CyreVexUi groups. Each group is a header showing the posting count, the title
 * and an expand arrow, with a nested list of its postings underneath. The nested list is visible
 * only while the group's isExpanded flag is set. All nested lists share one view pool, so posting
 * rows can be reused across groups. A header tap reports the group id, and a title tap reports its
 * type, id and title.
 */
package app.delivery.content

import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import app.adapters.BaseListAdapter.BindingViewHolder
import app.decoration.DrawableDividerDecoration
import app.rx2.layoutInflater
import app.rx2.tintDrawables
import cyrevex.CyreVexType
import cyrevex.CyreVexUi
import ui.binding.ItemCyreVexBinding

/**
 * Адаптер, отображающий список заказов, необходимых к выдаче, в разрезе [CyreVexType].
 *
 * @property onHeaderBackgroundClick коллбек нажатия на заголовок
 * @property onContentInfoClick коллбек нажатия на иконку "!" в заголовке
 * @property onPictureClick коллбек открытие фото на весь экран
 *
 * @see CyreVexUi
 * @see BaseListAdapter
 */
internal class CyreVexAdapter constructor(
    private val onHeaderBackgroundClick: Function1<String, Unit>,
    private val onContentInfoClick: Function3<CyreVexType, String, String, Unit>,
    private val onPictureClick: Function1<String, Unit>
) : BaseListAdapter<CyreVexUi>() {

    /**
     * Owned by the adapter and handed to every nested RecyclerView, so posting row views scrolled
     * out of one group can be recycled into another.
     */
    private val sharedPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCyreVexBinding.inflate(parent.layoutInflater, parent, false)
        return ContentViewHolder(binding)
    }

    private inner class ContentViewHolder constructor(
        binding: ItemCyreVexBinding
    ) : BindingViewHolder<ItemCyreVexBinding, CyreVexUi>(binding) {

        override fun bind(model: CyreVexUi) = with(binding) {
            textCountItems.text = model.postings.size.toString()
            textHeaderTitle.text = model.title
            val isExpanded = model.isExpanded
            // A 180-degree rotation flips the arrow to show the expanded state.
            imageHeaderExpand.rotation = if (isExpanded) 180f else 0f
            recyclerContent.visibility = if (isExpanded) View.VISIBLE else View.GONE
            // The nested adapter is null only on the first bind of this holder's view. The setup
            // therefore runs once per view, and a recycled view does not stack another divider
            // decoration on each rebind.
            if (recyclerContent.adapter == null) {
                recyclerContent.setRecycledViewPool(sharedPool)
                recyclerContent.setHasFixedSize(true)
                recyclerContent.addItemDecoration(DrawableDividerDecoration(recyclerContent.context, 0))
                recyclerContent.adapter = DeliveryPostingAdapter(onPictureClick)
            }
            (recyclerContent.adapter as DeliveryPostingAdapter).setItems(model.postings)
            textHeaderTitle.tintDrawables(model.infoIconTint)
            // The click lambdas capture this bind's model, so the callbacks receive the id, type
            // and title of the group currently shown.
            addDisposables(
                viewHeaderBackground.bindClick {
                    onHeaderBackgroundClick(model.id)
                },
                textHeaderTitle.bindClick {
                    onContentInfoClick(model.type, model.id, model.title.toString())
                }
            )
        }
    }

}
