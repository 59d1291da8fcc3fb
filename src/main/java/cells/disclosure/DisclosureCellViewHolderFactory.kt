/*
 * Each invocation wraps the one constructor-supplied view in a new DisclosureCellViewHolder.
 */
package cells.disclosure

import views.DisclosureCellView

internal class DisclosureCellViewHolderFactory(private val view: DisclosureCellView) : () -> DisclosureCellViewHolder {
    override fun invoke(): DisclosureCellViewHolder {
        return DisclosureCellViewHolder(view)
    }
}
