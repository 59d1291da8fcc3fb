/*
 * Date-picker screen that shows a scrolling calendar of week rows, passes day taps to the
 * presenter through DayClickReference, and redraws selection marks and a summary line when the
 * presenter calls the DatePickerView methods. In onViewCreated the recycler is bound to the
 * adapter first, and only then does the presenter receive the navigation payload. Each day is
 * addressed by a compound position, row times 10 plus the day index. Every selection change is
 * written with adapter.setDaySelection and then redrawn with a row-level notify that carries the
 * defaultPositions payload.
 */
package ru.renlero.flex.commonfeature.presentation.calendar

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.lifecycle.viewmodel.CreationExtras
import app.injection.DependencyProvider
import app.rx2.clicks2
import app.rx2.formatDateInRussian
import app.rx2.viewBindingDelegate
import java.util.Date
import app.recycler.StickyHeaderDecoration
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.commonfeature.databinding.FragmentDatePickerBinding
import app.commonfeature.unreadcount.CommonFeatureDependencies
import app.commonfeature.unreadcount.CommonFeatureModule
import ru.renlero.flex.commonfeature.presentation.calendar.MonthWeek.DayModel
import app.calendar.picker.DatePickerAdapter
import app.calendar.picker.DayCompoundPosition
import app.calendar.picker.RangeSelector
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator

internal class DatePickerFragment : BaseMvpFragment<DatePickerView, DatePickerPresenter>(), DatePickerView {

    private val binding by viewBindingDelegate(FragmentDatePickerBinding::bind)

    /**
     * Returns empty extras instead of the fragment's default creation extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    /**
     * Created on first access on the main thread; its click callback routes every tapped day to
     * the presenter.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        DatePickerAdapter(
            requireContext(),
            DayClickReference(presenter)
        )
    }

    @get:LayoutRes
    override val layoutId = R.layout.fragment_date_picker

    override val titleResId: Int? get() = R.string.date_picker_title_analytics

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler must have its adapter before the presenter starts pushing calendar data.
        setupRecyclerView()
        presenter.init(requirePayload())
    }

    override fun setCalendar(datePickerModelList: List<MonthWeek>) {
        adapter.setItems(datePickerModelList)
        // Jumps to the last row of the supplied list.
        binding.recycler.scrollToPosition(datePickerModelList.size - 1)
    }

    /**
     * A single day always reads as one day, so the count is fixed at 1 with the singular word.
     */
    override fun setSingleDate(date: Date) {
        binding.textInfo.text = getString(
            R.string.date_picker_info_single_day_selected,
            date.formatDateInRussian(DATE_PATTERN),
            1,
            getString(R.string.date_picker_day_pattern_single)
        )
    }

    override fun showRangeSummary(
        startDate: Date,
        endDate: Date,
        daysAmount: Int
    ) {
        binding.textInfo.text = getString(
            R.string.date_picker_info_period_selected,
            startDate.formatDateInRussian(DATE_PATTERN),
            endDate.formatDateInRussian(DATE_PATTERN),
            daysAmount,
            getString(
                if (daysAmount % 10 == 1 && daysAmount % 100 != 11) {
                    R.string.date_picker_day_pattern_single
                } else if (daysAmount % 10 in 2..4 && daysAmount % 100 !in 11..14) {
                    R.string.date_picker_day_pattern_few
                } else {
                    R.string.date_picker_day_pattern_many
                }
            )
        )
    }

    override fun resetRangeEnd() {
        binding.textInfo.setText(R.string.date_picker_info_period_select_end)
    }

    override fun setRangeSelected(
        startCompoundPosition: DayCompoundPosition,
        endCompoundPosition: DayCompoundPosition,
        isSelection: Boolean
    ) {
        // Both endpoints get START and END when selecting, and revert to NONE when clearing.
        val defaultMode = DayModel.SelectionMode.NONE
        adapter.setDaySelection(
            startCompoundPosition, if (isSelection) DayModel.SelectionMode.START else defaultMode
        )
        adapter.setDaySelection(
            endCompoundPosition, if (isSelection) DayModel.SelectionMode.END else defaultMode
        )

        // A compound position is the week row times 10 plus the day index within the week
        val yList = startCompoundPosition.compoundPosition / 10..endCompoundPosition.compoundPosition / 10
        // Invoked once per row with the row number and the day-index range that lies strictly
        // between the endpoints.
        val rangeSelector = RangeSelector(adapter, isSelection)
        yList.forEach { y ->
            val range = when {
                yList.first == y && yList.last == y -> IntRange(
                    startCompoundPosition.compoundPosition % 10 + 1,
                    endCompoundPosition.compoundPosition % 10 - 1
                )
                yList.first == y -> IntRange(
                    startCompoundPosition.compoundPosition % 10 + 1,
                    6
                )
                yList.last == y -> IntRange(
                    0,
                    endCompoundPosition.compoundPosition % 10 - 1
                )
                else -> IntRange(0, 6)
            }
            rangeSelector(y, range)
        }
        // Row numbers are used directly as adapter positions, so rows 2..4 redraw as 3 items
        // starting at 2.
        adapter.notifyItemRangeChanged(
            yList.first,
            yList.last - yList.first + 1,
            DatePickerAdapter.defaultPositions
        )
    }

    override fun updateSelection(
        newCompoundPosition: DayCompoundPosition,
        oldCompoundPosition: DayCompoundPosition?,
        selectionMode: DayModel.SelectionMode
    ) {
        val defaultMode = DayModel.SelectionMode.NONE
        // The old mark is null when nothing was selected before. If both marks lie in one row, a
        // single row refresh covers both changes.
        if (oldCompoundPosition != null &&
            newCompoundPosition.compoundPosition / 10 == oldCompoundPosition.compoundPosition / 10
        ) {
            adapter.setDaySelection(newCompoundPosition, selectionMode)
            adapter.setDaySelection(oldCompoundPosition, defaultMode)
            adapter.notifyItemChanged(
                newCompoundPosition.compoundPosition / 10,
                DatePickerAdapter.defaultPositions
            )
        } else {
            adapter.setDaySelection(newCompoundPosition, selectionMode)
            adapter.notifyItemChanged(
                newCompoundPosition.compoundPosition / 10,
                DatePickerAdapter.defaultPositions
            )
            if (oldCompoundPosition != null) {
                adapter.setDaySelection(oldCompoundPosition, defaultMode)
                adapter.notifyItemChanged(
                    oldCompoundPosition.compoundPosition / 10,
                    DatePickerAdapter.defaultPositions
                )
            }
        }
    }

    override fun setButtonEnabled(enable: Boolean) {
        binding.buttonSave.isEnabled = enable
    }

    override fun setButtonText(@StringRes textRes: Int) {
        binding.buttonSave.setText(textRes)
    }

    override fun initNavigator() {
        // Builds the feature module from the fragment's dependencies, which supplies the presenter
        // provider used by the base class.
        val commonFeatureDependencies = DependencyProvider.getFragmentDependencies(this)
            .get(CommonFeatureDependencies::class.java) as CommonFeatureDependencies

        val commonFeatureModule = CommonFeatureModule(commonFeatureDependencies)

        navigator = Navigator()
        presenterProvider = commonFeatureModule.calendarPresenter as javax.inject.Provider<DatePickerPresenter>
    }

    override fun onScreenResumed() {
        // The save-click subscription is added to the pause disposables on every resume.
        addPauseDisposables(
            binding.buttonSave.clicks2 {
                presenter.finishWithResult()
            }
        )
    }

    private fun setupRecyclerView() {
        with(binding.recycler) {
            adapter = this@DatePickerFragment.adapter
            setHasFixedSize(true)
            // The sticky headers read from the same adapter instance that the recycler shows.
            addItemDecoration(StickyHeaderDecoration(this@DatePickerFragment.adapter))
        }
    }

    private companion object {
        /**
         * Day number followed by the full month name, rendered in Russian.
         */
        private const val DATE_PATTERN = "d MMMM"
    }
}
