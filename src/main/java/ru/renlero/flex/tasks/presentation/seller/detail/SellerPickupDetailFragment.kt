/*
 * Shows the detail of a seller pickup task as an MVP view. The presenter calls showTaskUndone,
 * showQuantities and showCargoGroups, and the fragment switches views and hands the groups to a
 * lazily built adapter. onViewCreated passes the navigation payload to the presenter and attaches
 * the adapter. It also restores the expanded-group flags that onSaveInstanceState stored under
 * VISIBILITY_KEY. Copy clicks from the list go back to the presenter, which answers through
 * showCopiedMessage, and the reject-reasons button subscription is created on each resume and
 * disposed on pause.
 */
package ru.renlero.flex.tasks.presentation.seller.detail

import app.seller.cargo.SellerContentAdapter
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import app.task.state.SellerCargoGroup
import app.clipboard.copyToClipboard
import app.rx2.clicks
import extensions.setCompoundDrawables
import app.rx2.viewBindingDelegate
import app.injection.findDependencies
import kotlin.LazyThreadSafetyMode
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.tasks.databinding.FragmentSellerPickupDetailBinding
import ru.renlero.flex.tasks.injection.TasksComponent

/**
 * Экран деталей задания забора у селлера.
 */
internal class SellerPickupDetailFragment : BaseMvpFragment<SellerPickupDetailView, SellerPickupDetailPresenter>(),
    SellerPickupDetailView {

    private val binding by viewBindingDelegate(FragmentSellerPickupDetailBinding::bind)

    override val titleResId: Int
        get() = R.string.fragment_seller_pickup_task_detail_title
    override val layoutId: Int
        get() = R.layout.fragment_seller_pickup_detail

    /**
     * Built on first access without locking, and then shared by restoreVisibility, showCargoGroups
     * and onSaveInstanceState.
     */
    private val adapter: SellerContentAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SellerContentAdapter(
            onCargoCopyClick = presenter::onCargoCopyClick,
        )
    }

    /**
     * State for a task that is not ended or has no content. INVISIBLE keeps the list's layout
     * space while the hint is shown, and the full count falls back to the default text with the
     * composite icon.
     */
    override fun showTaskUndone() = with(binding) {
        recyclerCargoGroup.visibility = View.INVISIBLE

        groupRejectQuantity.visibility = View.GONE
        textTaskUndoneHint.visibility = View.VISIBLE

        val defaultValue = getString(R.string.count_default)
        textFullQuantityValue.text = defaultValue
        textFullQuantityValue
            .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_posting_or_container, 0, 0, 0)
    }

    override fun initNavigator() {
        // The cast does not accept null, so this throws if no TasksComponent.Dependencies entry is
        // found.
        val dependencies = findDependencies()[TasksComponent.Dependencies::class.java] as TasksComponent.Dependencies
        val presentationComponent = tasks.factory.TasksModule(dependencies)
        navigator = Navigator()
        presenterProvider = presentationComponent.sellerDetailPresenter as javax.inject.Provider<SellerPickupDetailPresenter>
    }

    /**
     * Reverses showTaskUndone: the list becomes visible and the hint is hidden before the items
     * are set.
     */
    override fun showCargoGroups(content: List<SellerCargoGroup>) = with(binding) {
        recyclerCargoGroup.visibility = View.VISIBLE
        textTaskUndoneHint.visibility = View.GONE

        adapter.setItems(content)
    }

    override fun showQuantities(
        fullQuantity: Int,
        rejectQuantity: Int,
        @DrawableRes iconId: Int,
    ) = with(binding) {
        // Both counts use the same count string and the same content-type icon chosen by the
        // presenter.
        textFullQuantityValue.run {
            text = getString(R.string.count, fullQuantity)
            setCompoundDrawables(iconId)
        }
        textRejectQuantityValue.run {
            text = getString(R.string.count, rejectQuantity)
            setCompoundDrawables(iconId)
        }
        // The reject row is hidden only for zero problem items; for example, 5 total and 0 problem
        // shows just the full count.
        val isRejectQuantityGone = (rejectQuantity == 0)
        groupRejectQuantity.visibility = if (isRejectQuantityGone) View.GONE else View.VISIBLE
    }

    override fun showCopiedMessage(value: String, feedbackMessage: String) {
        // The presenter has already formatted the message, so only the value and the text are
        // passed on.
        copyToClipboard(value, feedbackMessage, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The task id must reach the presenter before its onStart runs loadTaskDetails; otherwise
        // the load uses the default -1.
        presenter.setArguments(requirePayload())
        // This is null on the first creation, and restoreVisibility then keeps the adapter's
        // current flags.
        restoreVisibility(savedInstanceState?.getBooleanArray(VISIBILITY_KEY))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores one expanded flag per group, so the same groups reopen after recreation.
        outState.putBooleanArray(VISIBILITY_KEY, adapter.expandedStates)
    }

    override fun onScreenResumed() {
        binding.buttonShowRejectReason.run {
            // Added to the pause disposables, so each resume creates exactly one live click
            // subscription.
            clicks(presenter::onShowReasonsButtonClick).byPause()
        }
    }

    private fun restoreVisibility(restoredState: BooleanArray?) = with(binding) {
        recyclerCargoGroup.apply {
            val cargoAdapter = this@SellerPickupDetailFragment.adapter
            // Без сохранённого состояния остаётся текущее состояние адаптера.
            val expandedStates = restoredState ?: cargoAdapter.expandedStates
            cargoAdapter.expandedStates = expandedStates
            // Assigned after expandedStates, so the first bind already sees the restored flags.
            this.adapter = cargoAdapter
            setHasFixedSize(true)
        }
    }

    private fun io.reactivex.disposables.Disposable.byPause() = addPauseDisposable(this)

    private companion object {

        private const val VISIBILITY_KEY: String = "KEY_VISIBILITY_STATE"
    }
}
