/*
 * Shows a month calendar as a list of MonthWeek rows, where each week row binds its DayModel items
 * onto the child WeekDayViews of one container and a second holder builds the month-name row with
 * weekday captions. A day is addressed by a compound number, week position times ten plus day
 * index, which click callbacks receive and setDaySelection decodes. Selection lives on the
 * DayModel objects, so callers change it through setDaySelection and then rebind, and a non-empty
 * payload list repaints only selection modes.
 */
package app.calendar.picker

import android.content.Context
import android.view.ViewGroup
import app.adapters.BaseListAdapter
import app.calendar3.DayClickListener
import jalrazo.ContainerBinding
import jalrazo.MonthLabelBinding
import app.recycler.ItemAdapter
import app.rx2.formatDateInRussian
import app.rx2.getColor
import app.rx2.layoutInflater
import ru.renlero.flex.R
import ru.renlero.flex.commonfeature.presentation.calendar.DayClickReference
import ru.renlero.flex.commonfeature.presentation.calendar.MonthWeek
import ru.renlero.flex.commonfeature.presentation.calendar.MonthWeek.DayModel
import ru.renlero.flex.commonfeature.presentation.calendar.view.WeekDayView
import java.util.Date

class DatePickerAdapter(
        context: Context,
        private val onDayClick: DayClickReference
) :
        BaseListAdapter<MonthWeek>(),
        ItemAdapter<MonthWeek, BaseListAdapter.BaseViewHolder<MonthWeek>>
{

    companion object {
        val defaultPositions: List<Int> = listOf(0)
    }

    /**
     * Loaded on first use without locking, so it must only be read from one thread; at least seven
     * names are needed, read Monday first.
     */
    private val weekDayNames: Array<String> by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.getStringArray(R.array.week_days)
    }

    /**
     * Two weeks with the same first available time would report the same id.
     */
    override fun getItemId(position: Int): Long {
        return items[position].firstAvailableMillis
    }

    // The position encodes the week's adapter position (tens) and the day index within the week (units)
    fun setDaySelection(position: DayCompoundPosition, selectionMode: DayModel.SelectionMode) {
        // Compound 23 selects day 3 of the week at position 2; only the model changes, so the row
        // needs a rebind to show it.
        items[position.compoundPosition / 10].days[position.compoundPosition % 10].selectionMode = selectionMode
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = WeekViewHolder(
            ContainerBinding.inflate(parent.layoutInflater, parent, false)
    )

    override fun createViewHolder(parent: ViewGroup) = MonthLabelViewHolder(
            MonthLabelBinding.inflate(parent.layoutInflater, parent, false)
    )

    inner class WeekViewHolder(binding: ContainerBinding) : BaseListAdapter.BindingViewHolder<ContainerBinding, MonthWeek>(binding) {

        override fun bind(model: MonthWeek) {
            model.days.forEachIndexed { i, it ->
                val position = DayCompoundPosition(bindingAdapterPosition * 10 + i)
                (binding.root.getChildAt(i) as? WeekDayView)?.let { dayView ->
                    dayView.text = it.dayOfMonth
                    dayView.selectionMode = it.selectionMode
                    if (!it.isAvailable) {
                        dayView.setTextColor(getColor(R.color.backgroundQuaternary, dayView.context))
                    }
                    dayView.setOnClickListener(DayClickListener({ id -> onDayClick(position, id) }, it))
                    // Days with empty text stay unclickable even when marked available.
                    dayView.isClickable = it.isAvailable && it.dayOfMonth.isNotEmpty()
                }
            }
        }

        // A payload refreshes only the selection of available days; text, color and listeners stay
        // as the last full bind left them.
        override fun bindWithPayloads(payloads: List<Any>, model: MonthWeek) {
            if (payloads.isEmpty()) {
                bind(model)
            } else {
                model.days.forEachIndexed { i, day ->
                    if (day.isAvailable) {
                        (binding.root.getChildAt(i) as? WeekDayView)?.apply {
                            selectionMode = day.selectionMode
                        }
                    }
                }
            }
        }
    }

    inner class MonthLabelViewHolder(
            binding: MonthLabelBinding
    ) : BaseListAdapter.BindingViewHolder<MonthLabelBinding, MonthWeek>(binding) {

        private val monthPattern = "LLLL yyyy"

        override fun bind(model: MonthWeek) {
            // Gives the standalone month name and the year, with the first letter raised because
            // Russian standalone month names are lowercase.
            binding.label.text = Date(model.firstAvailableMillis).formatDateInRussian(monthPattern).run {
                replaceFirstChar { it.uppercaseChar() }
            }
            weekDayNames.let {
                binding.monday.text = it[0]
                binding.tuesday.text = it[1]
                binding.wednesday.text = it[2]
                binding.thursday.text = it[3]
                binding.friday.text = it[4]
                binding.saturday.text = it[5]
                binding.sunday.text = it[6]
            }
        }
    }
}
