/*
 * Screen that shows why a seller rejected a cargo, with reason texts in one list and photos in
 * another. onCreate hands the navigation payload to the presenter, which loads the data and calls
 * showReasons and showPhotos. Those calls fill two lazily created adapters, which onViewCreated
 * binds to the RecyclerViews. Photo taps reach the presenter through the photo adapter's listener,
 * and the confirm button's clicks are subscribed while the screen is resumed.
 */
package ru.renlero.flex.tasks.presentation.seller.rejectinfo

import android.os.Bundle
import android.view.View
import app.injection.findDependencies
import app.rx2.subscribeClicks
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.common.domain.model.seller.SellerRejectPhoto
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.tasks.databinding.FragmentSellerRejectInfoBinding
import ru.renlero.flex.tasks.injection.TasksComponent
import tasks.factory.TasksModule

class SellerRejectInfoFragment :
    BaseMvpFragment<SellerRejectInfoView, SellerRejectInfoPresenter>(),
    SellerRejectInfoView {
    override val layoutId: Int
        get() = R.layout.fragment_seller_reject_info
    override val titleResId: Int
        get() = R.string.fragment_seller_reject_info_analytics_name

    private val binding: FragmentSellerRejectInfoBinding by viewBindingDelegate(FragmentSellerRejectInfoBinding::bind)

    /**
     * These are fragment properties, so one adapter instance lives as long as the fragment and
     * keeps its items when the view is recreated.
     */
    private val reasonAdapter: ReasonAdapter by lazy(LazyThreadSafetyMode.NONE) { ReasonAdapter() }
    private val photoAdapter: SellerRejectPhotoAdapter by lazy(LazyThreadSafetyMode.NONE) { SellerRejectPhotoAdapter() }

    override fun initNavigator() {
        // The `as` cast throws at runtime if no TasksComponent.Dependencies entry is found or it
        // has another type.
        val component = TasksModule(findDependencies(this)[TasksComponent.Dependencies::class.java] as TasksComponent.Dependencies)
        navigator = Navigator()
        presenterProvider = component.paymentPresenter as javax.inject.Provider<SellerRejectInfoPresenter>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.init(requirePayload())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupReasonList()
        setupPhotoList()
    }

    override fun onScreenResumed() {
        super.onScreenResumed()
        // This runs on every resume, so a new click subscription is made each time and handed to
        // addPauseDisposable.
        addPauseDisposable(
            binding.buttonAlright.subscribeClicks(presenter::onAlrightButtonClick)
        )
    }

    override fun showReasons(reasons: List<String>) {
        reasonAdapter.setItems(reasons)
    }

    override fun showPhotos(photoUrls: List<SellerRejectPhoto>) {
        photoAdapter.setItems(photoUrls)
    }

    private fun setupReasonList() {
        binding.recyclerReason.adapter = reasonAdapter
    }

    private fun setupPhotoList() {
        binding.recyclerPhoto.apply {
            // The listener is set before the adapter is attached, so taps on bound rows go to the
            // presenter's onPhotoClick.
            photoAdapter.photoUrlListener = presenter::onPhotoClick
            adapter = photoAdapter
        }
    }

}
