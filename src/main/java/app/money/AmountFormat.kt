package app.money

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * An amount as the server sends it ("1500.5", "1 500") for showing: thousands grouped by spaces,
 * kopecks only when there are any. Text that is no number is shown as it came.
 */
fun formatAmount(amount: String): String {
    val value = amount.replace(" ", "").replace(',', '.').toBigDecimalOrNull() ?: return amount
    val symbols = DecimalFormatSymbols(Locale.ROOT).apply {
        groupingSeparator = ' '
        decimalSeparator = ','
    }
    return DecimalFormat("#,##0.##", symbols).format(value)
}
