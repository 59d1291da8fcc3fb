/*
 * Shows a business-hours row under a fixed title, picking its text from the hours type and hiding
 * itself when no hours are given.
 */
package ru.renlero.flex.tasks.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.view.TitleReadMoreView
import ru.renlero.flex.common.domain.model.BusinessHours

class BusinessHoursView @JvmOverloads constructor(ctx: Context, set: AttributeSet? = null) : TitleReadMoreView(ctx, set, 0) {

    init {
        title = resources.getString(R.string.fragment_details_business_hours)
    }

    /**
     * Устанавливает время работы, при его отсутствии скрывает view
     * @param businessHours Время работы
     */
    fun setBusinessHours(businessHours: BusinessHours?) {
        if (businessHours != null) {
            // Day off and round-the-clock show the localized name from the type's nameId; a
            // working day shows its timeInterval as provided.
            bindText(this,
                when (businessHours.type) {
                    BusinessHours.BusinessHoursType.DAY_OFF, BusinessHours.BusinessHoursType.ROUND_THE_CLOCK -> {
                        context.getString(businessHours.type.nameId)
                    }
                    BusinessHours.BusinessHoursType.WORKING_DAY -> {
                        businessHours.timeInterval
                    }
                }
            )
            // Visibility is set in both branches, so a view hidden by a null call reappears on the
            // next non-null one.
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
}
