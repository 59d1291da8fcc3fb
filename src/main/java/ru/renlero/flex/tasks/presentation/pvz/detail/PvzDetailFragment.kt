/*
 * Shows the detail screen for a PVZ task: a quantity view at the top and a list of content items
 * below, all driven by PvzDetailPresenter through the view methods. The presenter gets the screen
 * payload in onCreate and its provider from a TasksModule built in initNavigator. It then pushes
 * data back through setQuantity, showQuantityDetails, showQuantityInfo and showContent. Taps on
 * the quantity view, taps on the copy buttons inside list rows and the result of the quantity
 * detail bottom sheet all go to the presenter.
 */
package ru.renlero.flex.tasks.presentation.pvz.detail

import android.os.Bundle
import android.view.ViewGroup
import app.clipboard.copyToClipboard
import app.injection.DependencyProvider
import app.rx2.clicks2
import app.rx2.viewBindingDelegate
import app.support.FragmentResources
import cyrevex.QuantityType
import pvz.PvzContentAdapter
import pvz.PvzContentItem
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.common.domain.model.TaskDetailQuantityData
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.extension.setBottomSheetResultListener
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ui.binding.FragmentPvzDetailBinding
import ru.renlero.flex.tasks.injection.TasksComponent
import tasks.factory.TasksModule

internal class PvzDetailFragment :
    BaseMvpFragment<PvzDetailContract.PvzDetailView, PvzDetailPresenter>(),
    PvzDetailContract.PvzDetailView {

    private val binding by viewBindingDelegate(FragmentPvzDetailBinding::bind)

    /**
     * Created on first use, by either showLoading or showContent; both row copy callbacks forward
     * to the presenter as method references, so the rows hold no copy logic of their own.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        PvzContentAdapter(
            onIdCopyClick = presenter::onIdCopyClick,
            onTareBoxCopyClick = presenter::onTareBoxCopyClick
        )
    }

    override val titleResId: Int = R.string.fragment_pvz_detail_title

    override val layoutId: Int = R.layout.fragment_pvz_detail

    override fun initViews() {
        // The request key must match the key used when the quantity detail sheet sends its result;
        // results under this key are handed to presenter.onQuantityInfoResult.
        setBottomSheetResultListener(
            "KEY_REQUEST_QUANTITY_DETAIL_UI",
            resultHandler = presenter::onQuantityInfoResult
        )
    }

    override fun showLoading() {
        // The list gets its adapter when the presenter reports loading; setHasFixedSize tells
        // RecyclerView that item changes do not resize the list view itself.
        binding.recyclerContent.adapter = adapter
        binding.recyclerContent.setHasFixedSize(true)
    }

    override fun initNavigator() {
        val moduleDeps = DependencyProvider.getFragmentDependencies(this)
            .get(TasksComponent.Dependencies::class.java) as TasksComponent.Dependencies
        val module = TasksModule(moduleDeps)

        navigator = Navigator()
        presenterProvider = module.pvzDetailPresenter as javax.inject.Provider<PvzDetailPresenter>
    }

    override fun showMixedHint() {
        // Keeps the side and bottom margins of the content list and drops its top margin
        val recyclerLayoutParams = binding.recyclerContent.layoutParams as ViewGroup.MarginLayoutParams
        // marginStart, marginEnd and bottomMargin are read and written back unchanged, and only
        // topMargin changes; for example, start 16, top 8, end 16, bottom 8 becomes 16, 0, 16, 8.
        val currentTopMargin = recyclerLayoutParams.marginStart
        val currentEndMargin = recyclerLayoutParams.marginEnd
        val currentBottomMargin = recyclerLayoutParams.bottomMargin
        recyclerLayoutParams.marginStart = currentTopMargin
        recyclerLayoutParams.topMargin = 0
        recyclerLayoutParams.marginEnd = currentEndMargin
        recyclerLayoutParams.bottomMargin = currentBottomMargin
        // Reassigning layoutParams makes the view request a new layout, so the margin change takes
        // effect.
        binding.recyclerContent.layoutParams = recyclerLayoutParams
    }

    override fun showCopyFeedback(value: CharSequence, feedbackMessage: String) {
        copyToClipboard(
            value,
            feedbackMessage,
            null
        )
    }

    override fun setQuantity(quantity: TaskDetailQuantityData) {
        binding.viewQuantity.setQuantity(quantity)
    }

    /**
     * Unlike showQuantityInfo, this also sets the quantity value before restyling, so one call
     * updates both the data and the look.
     */
    override fun showQuantityDetails(quantity: TaskDetailQuantityData, type: QuantityType) {
        binding.viewQuantity.apply {
            setQuantity(quantity)
            // When the lookup yields null, assigning it clears the view background.
            background = FragmentResources.getDrawableOrNull(
                fragment = this@PvzDetailFragment,
                resId = type.backgroundRes
            )
            setIcon(type.icon)
            setIconTint(type.iconTint)
        }
    }

    override fun showContent(content: List<PvzContentItem>) {
        // If showLoading has not run yet, this access creates the adapter, but the adapter is not
        // attached to the list here.
        adapter.setItems(content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, including recreation after a configuration change, so the
        // presenter is given the same payload each time.
        presenter.setArguments(
            arguments = requirePayload<TasksNavGraphApi.TaskDetailScreen.Args>()
        )
    }

    override fun onScreenResumed() {
        with(binding) {
            // The click subscription is created again on every resume and registered through
            // addPauseDisposables.
            addPauseDisposables(
                viewQuantity.clicks2(presenter::onQuantityInfoClick)
            )
        }
    }

    /**
     * Restyles the quantity view from the type's background, icon and tint without changing the
     * quantity it shows.
     */
    override fun showQuantityInfo(type: QuantityType) {
        binding.viewQuantity.apply {
            background = FragmentResources.getDrawableOrNull(
                fragment = this@PvzDetailFragment,
                resId = type.backgroundRes
            )
            setIcon(type.icon)
            setIconTint(type.iconTint)
        }
    }

}
