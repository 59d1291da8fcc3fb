/*
 * Holds one row's string. The listener set once in init reports whichever item was bound last, and
 * does nothing before the first bind.
 */
package itemselection

import androidx.recyclerview.widget.RecyclerView
import app.binding2.TextBinding

internal class ItemViewHolder(
  val binding: TextBinding,
  onItemClick: (String) -> Unit,
) : RecyclerView.ViewHolder(binding.rootLayout) {

  private var item: String? = null

  init {
    binding.rootLayout.setOnClickListener {
      item?.let(onItemClick)
    }
  }

  fun setItem(item: String) {
    this.item = item
  }
}
