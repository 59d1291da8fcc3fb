/*
 * Invokes the callback on scroll events that leave the last adapter item visible, for lists laid
 * out by a LinearLayoutManager or one of its subclasses.
 */
package app.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollEndListener(val callback: () -> Unit): RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        // This fires on every scroll event while the end is shown, so the callback can run many
        // times. With 10 items it fires when position 9 is visible. The NO_POSITION check blocks
        // an empty list, where itemCount - 1 is -1.
        if (lastVisibleItem != RecyclerView.NO_POSITION && lastVisibleItem == totalItemCount - 1) {
            callback()
        }
    }
}
