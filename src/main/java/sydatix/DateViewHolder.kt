/*
 * Shows a notification item's date as day, full month name and year in the default locale;
 * bindHolder casts the model, so other item types throw.
 */
package sydatix

import java.text.SimpleDateFormat
import java.util.Locale
import ui.binding3.TextPairAltBinding

class DateViewHolder(binding: TextPairAltBinding) : SydaTixViewHolder<TextPairAltBinding>(binding) {

    val dateFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())

    override fun bindHolder(model: SydaTixItem) {
        model as SydaTixItem.NotificationItem
        binding.subtitle.text = dateFormat.format(model.date)
    }
}
