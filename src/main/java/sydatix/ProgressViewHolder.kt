/*
 * Loading-indicator row; binding does nothing because it shows no data.
 */
package sydatix

import ui.binding3.ProgressItemBinding

class ProgressViewHolder(binding: ProgressItemBinding) : SydaTixViewHolder<ProgressItemBinding>(binding) {

    override fun bindHolder(model: SydaTixItem) = Unit

}
