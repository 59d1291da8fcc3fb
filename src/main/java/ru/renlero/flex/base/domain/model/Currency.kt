/*
 * Lists supported currencies, each tied to a string resource holding its format pattern.
 */
package ru.renlero.flex.base.domain.model

import androidx.annotation.StringRes
import ru.renlero.flex.R

enum class Currency(
    @StringRes val formatPatternId: Int,
) {
    RUB(R.string.currency_ruble),
    BYR(R.string.currency_belarusian_ruble)
}
