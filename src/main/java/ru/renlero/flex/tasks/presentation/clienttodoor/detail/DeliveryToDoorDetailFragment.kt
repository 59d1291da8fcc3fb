/*
 * Shows the detail screen of a delivery-to-door task and draws whatever the presenter pushes
 * through the view contract. initNavigator builds the tasks component and hands its presenter
 * provider to the base class. onCreate passes the navigation payload to the presenter before any
 * view exists. Clicks on the lazily built list adapter go back to presenter methods. The quantity
 * blocks and the photo-state block are shown, filled or hidden only through the contract methods
 * below.
 */
package ru.renlero.flex.tasks.presentation.clienttodoor.detail

import app.delivery.content.CyreVexAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.viewmodel.CreationExtras
import app.clipboard.copyToClipboard
import databinding.FragmentDeliveryToDoorDetailBinding
import app.decoration.SideSpacingDecoration
import cyrevex.CyreVexUi
import app.injection.DependencyProvider
import tasks.factory.TasksModule as DaggerTasksComponent
import ru.renlero.flex.tasks.injection.TasksComponent
import app.photo.DeliveryPhotoState
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.common.domain.model.TaskDetailQuantityData
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import app.rx2.getColor
import app.rx2.viewBindingDelegate

internal class DeliveryToDoorDetailFragment : BaseMvpFragment<DeliveryToDoorDetailContract.DeliveryToDoorDetailView, DeliveryToDoorDetailPresenter>(),
    DeliveryToDoorDetailContract.DeliveryToDoorDetailView {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must not race another thread.
     * The bound references capture the presenter instance at that first access, here in
     * onViewCreated or showCyreVex.
     */
    private val cyreVexAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CyreVexAdapter(
            onHeaderBackgroundClick = presenter::onHeaderBackgroundItemClick,
            onContentInfoClick = presenter::onContentInfoClick,
            onPictureClick = presenter::onPictureClick
        )
    }

    override val layoutId: Int
        get() = R.layout.fragment_delivery_to_door_detail

    override val titleResId: Int
        get() = R.string.fragment_delivery_to_task_detail_title

    private val binding by viewBindingDelegate(FragmentDeliveryToDoorDetailBinding::bind)

    /**
     * Returning Empty drops the fragment's default extras, such as the arguments bundle, for any
     * ViewModel built through this fragment's default factory.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun initNavigator() {
        val dependencies = DependencyProvider.getFragmentDependencies(this)[TasksComponent.Dependencies::class.java]
            as TasksComponent.Dependencies
        val component = DaggerTasksComponent(dependencies)
        navigator = Navigator()
        presenterProvider = component.clientToDoorDetailPresenter as javax.inject.Provider<DeliveryToDoorDetailPresenter>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate also runs when the fragment is recreated, so the presenter gets the payload
        // again after recreation.
        presenter.setTaskArguments(requirePayload())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerCyreVex.apply {
            adapter = cyreVexAdapter
            addItemDecoration(
                SideSpacingDecoration(resources.getDimension(R.dimen.margin_4dp).toInt(), 0, 0, 13)
            )
        }
    }

    override fun showQuantityWithFeedback(value: CharSequence, feedbackMessage: String) {
        copyToClipboard(value, feedbackMessage, null)
    }

    override fun setQuantity(quantity: TaskDetailQuantityData) {
        binding.fragmentDeliveryToDoorDetailQuantityView.setQuantity(quantity)
    }

    override fun showCyreVex(cyreVex: List<CyreVexUi>) {
        cyreVexAdapter.setItems(cyreVex)
    }

    override fun showQuantityText(quantity: String) {
        // The block may have been removed by hideQuantity, so it is made visible again each time
        // text is set.
        binding.viewGiveoutRejectedQuantity.quantityView.text = quantity
        binding.viewGiveoutRejectedQuantity.root.visibility = View.VISIBLE
    }

    override fun hideQuantity() {
        // GONE also frees the block's space in the layout, unlike INVISIBLE.
        binding.viewGiveoutRejectedQuantity.root.visibility = View.GONE
    }

    override fun showImageState(state: DeliveryPhotoState) {
        // showNoPhotoState hides the whole block, so every state update must show it again.
        binding.viewDeliveryToCaltaDex.root.isVisible = true
        binding.viewDeliveryToCaltaDex.progress.isVisible = state.inProgress
        // An iconRes of -1 means the state has no icon. The icon view is then hidden, and the
        // image set earlier stays on it.
        if (state.iconRes != -1) {
            binding.viewDeliveryToCaltaDex.imageIcon.isVisible = true
            binding.viewDeliveryToCaltaDex.imageIcon.setImageResource(state.iconRes)
        } else {
            binding.viewDeliveryToCaltaDex.imageIcon.isVisible = false
        }
        binding.viewDeliveryToCaltaDex.textState.setText(state.titleRes)
        // The colour is resolved with the text view's own context, so that view's theme applies.
        binding.viewDeliveryToCaltaDex.textState.setTextColor(
            getColor(state.colorRes, binding.viewDeliveryToCaltaDex.textState.context)
        )
    }

    override fun showNoPhotoState() {
        binding.viewDeliveryToCaltaDex.root.isVisible = false
    }
}
