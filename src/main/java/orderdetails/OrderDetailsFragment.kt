/*
 * Shows one order's payout, date, price lines and info lines, driven by the state flow of
 * OrderDetailsViewModel. initNavigator takes the view model factory from the statistics component
 * dependencies; the viewModels delegate reads viewModelFactory lazily on first access, so it has
 * to be set by then. onViewCreated sets up two recycler adapters, starts collecting state in the
 * view lifecycle scope, and only then sends an OrderDetailsRoute built from the navigation
 * payload. Each state shows exactly one of the progress bar, the order layout or the error view.
 */
package orderdetails

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.internal.Preconditions
import databinding.FragmentOrderDetailsBinding
import app.decoration.DrawableDividerDecoration
import app.injection.findComponentDependencies
import ru.renlero.flex.statistics.injection.StatisticsComponent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import orderviews.OrderInfoAdapter
import orderviews.OrderPriceAdapter
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.ToolbarViewModelFragment
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.global.StatisticsNavGraphApi
import app.rx2.clicks
import app.rx2.viewBindingDelegate
import app.viewmodel.RouterViewModel

class OrderDetailsFragment : ToolbarViewModelFragment<RouterViewModel>() {

    override val screenName = SCREEN_NAME

    private val binding by viewBindingDelegate(FragmentOrderDetailsBinding::bind)

    /**
     * Created lazily on first access, with the factory that initNavigator stores.
     */
    private val viewModel by viewModels<OrderDetailsViewModel> { viewModelFactory }

    /**
     * Both adapters are nullable so onDestroyView can drop them with the view; the collector
     * reaches them through safe calls.
     */
    private var priceAdapter: OrderPriceAdapter? = null

    private var infoAdapter: OrderInfoAdapter? = null

    override val titleResId: Int
        get() = R.string.fragment_order_details

    override val layoutId: Int
        get() = R.layout.fragment_order_details

    override fun createViewModel(): RouterViewModel {
        return viewModel
    }

    override fun initNavigator() {
        val dependencies = findComponentDependencies(this)[StatisticsComponent.Dependencies::class.java]
            as StatisticsComponent.Dependencies
        navigator = Navigator()
        val factory = dependencies.viewModelFactory
        // Fails at once if the component supplies no factory, instead of failing later inside the
        // viewModels delegate.
        Preconditions.checkNotNullFromComponent(factory)
        viewModelFactory = factory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(R.string.fragment_order_details)

        priceAdapter = OrderPriceAdapter()
        binding.recyclerOrderPrice.apply {
            adapter = priceAdapter
            // The price list skips the divider after its last row; the info list below keeps it.
            addItemDecoration(DrawableDividerDecoration(context = context, dividerHeight = 0, skipLast = true))
        }
        infoAdapter = OrderInfoAdapter()
        binding.recyclerOrderInfo.apply {
            adapter = infoAdapter
            addItemDecoration(DrawableDividerDecoration(context = context, dividerHeight = 0, skipLast = false))
        }

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                when (state) {
                    StatisticsViewState.LoadingState -> updateSectionVisibility(showProgress = true)
                    is StatisticsViewState.ContentState -> {
                        val model = state.uiModel

                        binding.textOrderPayout.text = model.payout
                        binding.textOrderDate.text = model.date
                        priceAdapter?.setItems(model.prices)
                        infoAdapter?.setItems(model.orderInfo)
                        updateSectionVisibility(showOrder = true)
                    }
                    StatisticsViewState.FailedState -> updateSectionVisibility(showError = true)
                }
            }
        }
        // Sent after the collector is launched; the view model replaces the state at once with
        // LoadingState and then starts the fetch.
        viewModel.handleEvent(
            StatisticsRoute.OrderDetailsRoute(requirePayload<StatisticsNavGraphApi.OrderDetailsScreen.Args>())
        )
    }

    override fun onScreenResumed() {
        // The click subscription is made on each resume and passed to addPauseDisposable; a click
        // sends BackRoute, which reloads the last known order.
        addPauseDisposable(binding.orderDetailsErrorStateView.clicks {
            viewModel.handleEvent(StatisticsRoute.BackRoute)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the adapter references together with the view, so a later state update has no
        // adapter to fill.
        priceAdapter = null
        infoAdapter = null
    }

    /**
     * Every flag defaults to false, so a call naming one section hides the other two; for example,
     * showError = true hides both the progress bar and the order layout.
     */
    private fun updateSectionVisibility(
        showProgress: Boolean = false,
        showOrder: Boolean = false,
        showError: Boolean = false
    ) {
        binding.progressBarOrder.isVisible = showProgress
        binding.orderLayout.isVisible = showOrder
        binding.orderDetailsErrorStateView.isVisible = showError
    }

    private companion object {

        const val SCREEN_NAME = "order_details_screen"
    }
}
