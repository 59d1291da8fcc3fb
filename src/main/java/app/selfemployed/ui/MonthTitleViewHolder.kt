/*
 * Shows a month heading for a tax check row, built from the item's month date with the device
 * locale.
 */
package app.selfemployed.ui

import java.text.SimpleDateFormat
import java.util.Locale
import ui.binding3.ItemTaxCheckSectionBinding as TextPairBinding

internal class MonthTitleViewHolder(binding: TextPairBinding): BaseTaxCheckViewHolder<TextPairBinding, TaxCheckListItem>(binding) {

    /**
     * LLLL is the standalone full month name and yyyy the year; each holder has its own formatter
     * instance.
     */
    private val monthFormat: SimpleDateFormat = SimpleDateFormat("LLLL yyyy", Locale.getDefault())

    override fun bind(model: TaxCheckListItem) {
        val taxCheckItem = model as TaxCheckListItem.TaxCheckItem
        // The model must be a TaxCheckItem, or the cast throws. Some locales give the month name
        // in lower case, so only the first character is upper-cased.
        val monthName = monthFormat.format(taxCheckItem.paymentMonthDate).replaceFirstChar { it.uppercaseChar() }
        binding.apply {
            subtitle.text = monthName
        }
    }

}
