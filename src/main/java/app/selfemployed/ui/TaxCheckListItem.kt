/*
 * Closed set of row kinds for the tax check list: one tax check row carrying grouping data, and
 * singleton rows for the loading, error and empty states.
 */
package app.selfemployed.ui

import app.rx2.firstDayOfMonth
import java.util.Date
import ru.renlero.flex.selfemployed.domain.model.TaxCheck

sealed class TaxCheckListItem {

    class TaxCheckItem(
        val taxCheck: TaxCheck,
        val isFirstInGroup: Boolean
    ): TaxCheckListItem() {

        /**
         * Computed once when the item is built, via firstDayOfMonth; MonthTitleViewHolder formats
         * this value.
         */
        val paymentMonthDate: Date = taxCheck.paymentDate.firstDayOfMonth()

    }

    object LoadingItem: TaxCheckListItem()

    object ErrorItem: TaxCheckListItem()

    object EmptyItem: TaxCheckListItem()

}
