/*
 * Shows a notification's title and message with either a new or a viewed label. A full bind sets
 * label visibility from isNew. A bind carrying ViewedPayload instead fades the new label and the
 * update label out over a duration from resources, and leaves the viewed label shown.
 */
package sydatix

import android.view.View
import ru.renlero.flex.R
import databinding.TaxNotificationMainBinding

class SydaTixMainViewHolder(binding: TaxNotificationMainBinding) :
    SydaTixViewHolder<TaxNotificationMainBinding>(binding) {

    override fun bindHolder(model: SydaTixItem) {
        model as SydaTixItem.NotificationItem
        val isNew = model.notification.isNew
        binding.apply {
            // Alpha is reset because a ViewedPayload fade leaves these views at 0 and holders are
            // reused.
            itnmImageLabelNew.alpha = 1f
            itnmImageLabelNew.visibility = if (isNew) View.VISIBLE else View.GONE
            itnmImageLabelViewed.alpha = 1f
            itnmImageLabelViewed.visibility = if (!isNew) View.VISIBLE else View.GONE
            itnmUpdateLabel.alpha = 1f
            itnmUpdateLabel.visibility = if (!isNew) View.INVISIBLE else View.VISIBLE
            itnmTitle.text = model.notification.title
            itnmMessage.text = model.notification.message
        }
    }

    override fun bindHolder(payloads: MutableList<Any>, model: SydaTixItem) {
        // Only the first payload counts: no payload means a full bind, and an unknown payload
        // changes nothing.
        val payload = payloads.firstOrNull()
        when (payload) {
            null -> bindHolder(model)
            is ViewedPayload -> binding.apply {
                val duration = itemView.resources.getInteger(R.integer.item_is_viewed_animation_time).toLong()
                itnmImageLabelViewed.visibility = View.VISIBLE
                itnmImageLabelNew.apply {
                    visibility = View.VISIBLE
                    alpha = 1f
                }.animate().setDuration(duration).alpha(0f)
                itnmUpdateLabel.apply {
                    visibility = View.VISIBLE
                    alpha = 1f
                }.animate().setDuration(duration).alpha(0f)
            }
        }
    }

    object ViewedPayload
}
