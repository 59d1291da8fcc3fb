/*
 * Backs a RecyclerView of plain strings. setItems replaces the whole list and refreshes every row.
 * Each bound ItemViewHolder receives its string both as text and as the value passed to
 * onItemClick on tap.
 */
package itemselection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TextBinding
import ru.renlero.flex.R

internal class ItemSelectionAdapter(
  private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<ItemViewHolder>() {

  private val items = arrayListOf<String>()

  fun setItems(items: List<String>) {
    this.items.clear()
    this.items.addAll(items)
    notifyDataSetChanged()
  }

  /**
   * Inflates without attaching, since RecyclerView adds the row view itself.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
    TextBinding.bind(
      LayoutInflater.from(parent.context).inflate(
        /* resource = */ R.layout.item_selection,
        /* root = */ parent,
        /* attachToRoot = */ false,
      ),
    ),
    onItemClick = onItemClick,
  )

  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    val item = items[position]
    holder.setItem(item)

    holder.binding.textView.text = item
  }

  override fun getItemCount() = items.size
}
