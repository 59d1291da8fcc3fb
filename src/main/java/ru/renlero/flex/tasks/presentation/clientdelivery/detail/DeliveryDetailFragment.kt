/*
 * Shows the detail of a client delivery task: a quantity block, an optional rejected-quantity
 * line, two filter chips with colored counters and a list of content rows. The presenter receives
 * the screen arguments in onCreate and then pushes data back through the view methods, while chip
 * checks and row clicks are forwarded to it. The chips behave as a pair: only a chip that becomes
 * checked reports to the presenter, and setItemsSelected keeps exactly one of them checked.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.detail

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import databinding.FragmentDeliveryDetailBinding
import app.decoration.SideSpacingDecoration
import app.delivery.content.CyreVexAdapter
import cyrevex.CyreVexUi
import app.injection.findDependencies
import app.rx2.getColor as toColor
import app.rx2.viewBindingDelegate
import tasks.factory.TasksDependencies
import tasks.factory.TasksModule
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.common.domain.model.TaskDetailQuantityData
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.presentation.clientdelivery.detail.DeliveryDetailContract.DeliveryDetailView

class DeliveryDetailFragment :
    BaseMvpFragment<DeliveryDetailView, DeliveryDetailPresenter>(),
    DeliveryDetailView {
    private val binding: FragmentDeliveryDetailBinding by viewBindingDelegate(
        FragmentDeliveryDetailBinding::bind,
    )

    //region Fields
    private val contentAdapter: CyreVexAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Created lazily on first use with no synchronization, so it must be first accessed from a
        // single thread; its three click callbacks are each bound to the presenter.
        CyreVexAdapter(
            onHeaderBackgroundClick = HeaderBackgroundClickRef(presenter),
            onContentInfoClick = ContentInfoClickRef(presenter),
            onPictureClick = PictureClickRef(presenter),
        )
    }

    @StringRes
    override val titleResId: Int = R.string.fragment_task_detail_detail_title

    @LayoutRes
    override val layoutId: Int = R.layout.fragment_delivery_detail
    //endregion

    //region Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContentList()
        // Only a change to checked is reported, so the other chip of the pair becoming unchecked
        // does not send a second, contradictory call.
        binding.itemFilterItems.setOnCheckedChangeListener { _, isSelected ->
            if (isSelected) presenter.onItemsSelectedChanged(true)
        }
        binding.itemFilterOrders.setOnCheckedChangeListener { _, isSelected ->
            if (isSelected) presenter.onItemsSelectedChanged(false)
        }
    }
    //endregion

    //region Setup
    private fun setupContentList() {
        binding.deliveryDetailContentList.adapter = contentAdapter
        // The first spacing value is the 4dp margin dimension truncated to whole pixels; the other
        // values are passed as fixed numbers.
        binding.deliveryDetailContentList.addItemDecoration(
            SideSpacingDecoration(
                binding.deliveryDetailContentList.resources.getDimension(R.dimen.margin_4dp).toInt(),
                0,
                0,
                13,
            )
        )
    }
    //endregion

    //region MVP
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are handed over here, before the view exists and before onViewCreated
        // attaches the chip listeners.
        presenter.applyArguments(requirePayload<TasksNavGraphApi.TaskDetailScreen.Args>())
    }

    override fun initNavigator() {
        // The lookup result is cast directly, so a missing or different dependency type fails at
        // this cast.
        val dependencies = findDependencies(this)[TasksDependencies::class.java] as TasksDependencies
        val tasksModule = TasksModule(dependencies)
        navigator = Navigator()
        presenterProvider = tasksModule.clientDeliveryDetailPresenter as javax.inject.Provider<DeliveryDetailPresenter>
    }
    //endregion

    //region Implements DeliveryDetailView
    override fun setQuantity(quantity: TaskDetailQuantityData) {
        binding.fragmentDeliveryDetailQuantityView.setQuantity(quantity)
    }

    /**
     * Fills in the rejected-quantity text and makes that block visible; showNoQuantity hides it
     * again.
     */
    override fun showQuantityText(quantity: String) {
        val rejectedQuantity = binding.viewGiveoutRejectedQuantity
        rejectedQuantity.quantityView.text = quantity
        rejectedQuantity.root.isVisible = true
    }

    override fun showNoQuantity() {
        binding.viewGiveoutRejectedQuantity.root.isVisible = false
    }

    override fun showCounters(
        itemsCountColorIdPair: Pair<Int, Int>,
        ordersCountColorIdPair: Pair<Int, Int>,
    ) {
        // Each pair holds the count first and the count's color resource second.
        binding.itemFilterItems.bindCountChip(
            itemsCountColorIdPair.first,
            itemsCountColorIdPair.second,
            getString(R.string.delivery_items_count),
        )
        binding.itemFilterOrders.bindCountChip(
            ordersCountColorIdPair.first,
            ordersCountColorIdPair.second,
            getString(R.string.delivery_order_count),
        )
    }

    /**
     * Setting isChecked also fires the listeners from onViewCreated when a chip's state changes,
     * so the chip that becomes checked reports its side to the presenter.
     */
    override fun setItemsSelected(isItems: Boolean) {
        binding.itemFilterItems.isChecked = isItems
        binding.itemFilterOrders.isChecked = !isItems
    }

    override fun showCyreVex(cyreVex: List<CyreVexUi>) {
        contentAdapter.setItems(cyreVex)
    }

    //endregion

    private fun Chip.bindCountChip(
        count: Int,
        countColorId: Int,
        title: CharSequence,
    ) {
        text = SpannableStringBuilder().apply {
            // Two spaces separate the title from the number; for title Items and count 5 the text
            // is "Items  5" with only the 5 colored.
            append("$title  ")
            val countColor = ForegroundColorSpan(countColorId.toColor(requireContext()))
            // The span covers just the appended digits, and the builder is then copied into an
            // immutable SpannedString for the chip.
            append(count.toString(), countColor, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.let(::SpannedString)
    }
}
