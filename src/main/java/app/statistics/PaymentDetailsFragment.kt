/*
 * Shows payment details as three lists (dates, statistics and payments) filled from the view
 * model's state flow, and sends taps and retries back to the view model as StatisticsRequest
 * events. The dependencies and view model factory are set up in initNavigator, before the lazily
 * created view model is first read. In onViewCreated the adapters are built before collection
 * starts, so state updates always find them. Only after that is the Reset event sent. Each state
 * hides every view except one.
 */
package app.statistics

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.decoration.DrawableDividerDecoration
import app.decoration.EdgeSpacingDecoration
import app.injection.DependencyProvider
import app.rx2.clicks
import app.rx2.viewBindingDelegate
import app.statistics.StatisticsViewState.Bonus
import app.statistics.StatisticsViewState.Content
import app.statistics.StatisticsViewState.Empty
import app.statistics.StatisticsViewState.Error
import app.statistics.StatisticsViewState.Loading
import app.ui.adapter.DateAdapter
import app.ui.adapter.PaymentAdapter
import app.ui.adapter.StatisticAdapter
import dagger.internal.Preconditions
import java.time.LocalDate
import kotlinx.coroutines.launch
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.ToolbarViewModelFragment
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.statistics.databinding.FragmentPaymentDetailsBinding
import ru.renlero.flex.statistics.injection.StatisticsComponent

/**
 * Фрагмент деталей выписки
 */
class PaymentDetailsFragment : ToolbarViewModelFragment<StatisticsViewModel>() {

    override fun initNavigator() {
        // The dependencies registered for this fragment are looked up and cast. viewModelFactory
        // must be assigned here because the viewModels delegate reads it when the view model is
        // first accessed.
        val provider = DependencyProvider.getFragmentDependencies(this).get(StatisticsComponent.Dependencies::class.java)
        (provider as StatisticsComponent.Dependencies).also {
            navigator = Navigator()
            val factory = it.getViewModelFactory()
            // Dagger's precondition throws at once if the component returned a null factory,
            // instead of failing later inside the delegate.
            Preconditions.checkNotNullFromComponent(factory)
            viewModelFactory = factory
        }
    }

    override val screenName: String = "payment_details_screen"

    override val titleResId: Int
        get() = R.string.fragment_payment_details

    override val layoutId = R.layout.fragment_payment_details

    /**
     * Created lazily on first access and kept across configuration changes, so initNavigator must
     * have run before this is read.
     */
    val viewModel by viewModels<StatisticsViewModel> { viewModelFactory }

    override fun createViewModel() = viewModel

    private val binding by viewBindingDelegate(FragmentPaymentDetailsBinding::bind)

    /**
     * The adapters exist only once onViewCreated has run. collectAction uses safe calls, so a list
     * update with no adapter is skipped.
     */
    private var statisticAdapter: StatisticAdapter? = null
    private var paymentsAdapter: PaymentAdapter? = null
    private var dateAdapter: DateAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(R.string.fragment_payment_details)

        // Tapping a payment sends its timestamp to the view model as TimestampSelected.
        paymentsAdapter = PaymentAdapter { timestamp ->
            viewModel.onEvent(StatisticsRequest.TimestampSelected(timestamp))
        }
        binding.recyclerPayments.apply {
            adapter = paymentsAdapter
            addItemDecoration(DrawableDividerDecoration(context, 0))
        }

        dateAdapter = DateAdapter(::onDateClick)
        binding.recyclerDate.apply {
            adapter = dateAdapter
            addItemDecoration(EdgeSpacingDecoration())
        }

        statisticAdapter = StatisticAdapter()
        binding.recyclerStatistic.apply {
            adapter = statisticAdapter
            addItemDecoration(DrawableDividerDecoration(context, 0))
        }


        // Collection runs in the view lifecycle scope and is cancelled when the view is destroyed,
        // so the binding is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow.collect { state -> collectAction(state) }
        }

        // This is sent after collection has started.
        viewModel.onEvent(StatisticsRequest.Reset)
    }

    override fun onScreenResumed() {
        with(binding) {
            // The retry click on the error view is registered on every resume and handed to
            // addPauseDisposable.
            addPauseDisposable(
                errorStateView.clicks {
                    viewModel.onEvent(StatisticsRequest.Refresh)
                })
        }
    }

    private fun onDateClick(date: LocalDate) {
        viewModel.onEvent(StatisticsRequest.DateSelected(date))
    }

    /**
     * Each branch sets all five views, four hidden and one shown, so exactly one is visible after
     * any state.
     */
    private fun collectAction(state: StatisticsViewState) = when (state) {
        Loading -> {
            binding.layoutStatistic.isVisible = false
            binding.emptyStateView.isVisible = false
            binding.errorStateView.isVisible = false
            binding.bonusEmptyStateView.isVisible = false
            binding.progressBar.isVisible = true
        }

        is Content -> {
            binding.progressBar.isVisible = false
            binding.emptyStateView.isVisible = false
            binding.errorStateView.isVisible = false
            binding.bonusEmptyStateView.isVisible = false
            binding.layoutStatistic.isVisible = true

            dateAdapter?.setItems(state.uiModel.dates)
            // Finds the first selected date. For example, if the third date is selected, the index
            // is 2 and the date list scrolls to position 2. If no date is selected, indexOfFirst
            // returns -1 and the scroll position is left as it is.
            val index = state.uiModel.dates.indexOfFirst { it.isSelected }
            if (index != -1) {
                binding.recyclerDate.layoutManager?.scrollToPosition(index)
            }
            statisticAdapter?.setItems(state.uiModel.statistic)
            paymentsAdapter?.setItems(state.uiModel.payments)
        }

        is Empty -> {
            binding.progressBar.isVisible = false
            binding.layoutStatistic.isVisible = false
            binding.emptyStateView.isVisible = false
            binding.bonusEmptyStateView.isVisible = false
            binding.errorStateView.isVisible = true
        }

        Error -> {
            binding.progressBar.isVisible = false
            binding.layoutStatistic.isVisible = false
            binding.errorStateView.isVisible = false
            binding.bonusEmptyStateView.isVisible = false
            binding.emptyStateView.isVisible = true
        }

        is Bonus -> {
            binding.progressBar.isVisible = false
            binding.layoutStatistic.isVisible = false
            binding.errorStateView.isVisible = false
            binding.emptyStateView.isVisible = false
            binding.bonusEmptyStateView.isVisible = true
            // The title is formatted from the bonus_empty_state_title string with the state's
            // bonus value.
            binding.bonusEmptyStateView.setTitle(
                getString(
                    R.string.bonus_empty_state_title,
                    state.bonus
                )
            )
        }
    }
}
