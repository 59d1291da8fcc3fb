/*
 * Shows the giveout screen for a door-delivery task: a box list with its count, a photo
 * placeholder and a complete button, all driven by a presenter. initNavigator builds a component
 * and keeps its giveOutToDoorComponent as the presenter provider. onCreate passes the navigation
 * payload to the presenter, and onViewCreated attaches the box adapter. onScreenResumed subscribes
 * the photo and complete-button clicks and disposes them on pause. The presenter calls back
 * through the view methods to fill the list, load the photo, toggle the button and show the
 * distance warning dialog.
 */
package ru.renlero.flex.flexgiveout.presentation.giveout.deliverytodoor

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import app.giveout.adapter.BoxGiveoutAdapter
import app.decoration.DrawableDividerDecoration
import app.injection.DependencyProvider
import app.rx2.clicks2
import app.rx2.firstClick
import app.rx2.viewBindingDelegate
import giveout.GiveoutModule
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.MvpToolbarFragment
import ru.renlero.flex.common.domain.model.flex.Box
import ru.renlero.flex.flexgiveout.databinding.FragmentFlexDeliveryToDoorGiveoutBinding
import app.di.factory.AppDependencies
import app.di.factory.AppComponent as FlexGiveoutComponentImpl
import ru.renlero.flex.flexgiveout.navigation.GiveoutNavGraph
import ru.renlero.flex.navigation.core.extension.payload
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.extension.withPayload
import ru.renlero.flex.navigation.global.GiveoutNavGraphApi
import ru.renlero.flex.navigation.core.extension.setFragmentResultListener
import ru.renlero.flex.navigation.core.navigator.Navigator

class DeliveryToDoorGiveoutFragment : MvpToolbarFragment<DeliveryToDoorGiveoutView, DeliveryToDoorGiveoutPresenter>(),
    DeliveryToDoorGiveoutView {

    private val binding by viewBindingDelegate(FragmentFlexDeliveryToDoorGiveoutBinding::bind)

    /**
     * Created on first use without locking, which is fine while only main-thread view callbacks
     * reach it; one instance lives as long as the fragment and outlives recreated views.
     */
    private val boxAdapter: BoxGiveoutAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BoxGiveoutAdapter()
    }

    /**
     * No title at creation; onResume sets the title through setTitleRes each time the screen comes
     * back.
     */
    override val titleResId: Int? = null

    override val layoutId: Int = R.layout.fragment_flex_delivery_to_door_giveout

    override fun initNavigator() {
        // Builds a component from a new GiveoutModule and the app dependencies found for this
        // fragment; only its giveOutToDoorComponent is kept, as the presenter provider.
        val dependencies = DependencyProvider.getFragmentDependencies(this)
            .get(AppDependencies::class.java) as AppDependencies
        val tempComponent = FlexGiveoutComponentImpl(GiveoutModule(), dependencies)

        navigator = Navigator()
        presenterProvider = tempComponent.giveOutToDoorComponent
    }

    override fun initViews() {
        // Both listeners use the activity's fragment manager, so results that other screens post
        // there under these keys reach this fragment's presenter.
        setFragmentResultListener(
            requireActivity().supportFragmentManager,
            "KEY_REQUEST_PHOTO_PREVIEW",
            presenter::handlePreviewAction
        )
        setFragmentResultListener(
            requireActivity().supportFragmentManager,
            "KEY_CAPTURE_PHOTO_REQUEST",
            presenter::onPhotoCaptured
        )
    }

    /**
     * The count is the list size on both sides of the slash: three boxes give " 3/3", with only "
     * 3" in bold.
     */
    override fun showBoxes(boxList: List<Box>) = with(binding) {
        boxAdapter.setItems(boxList)
        val quantity = boxList.size
        val quantityText = buildSpannedString {
            bold {
                append(" $quantity")
            }
            append("/$quantity")
        }
        textQuantityValue.text = quantityText
    }

    override fun showPhoto(photoUrl: String, isShowIcon: Boolean) = with(binding.imagePlaceholderPhoto) {
        loadImage(url = photoUrl)
    }

    private fun setupRecycler() = with(binding) {
        recyclerBox.adapter = boxAdapter
        // The same adapter is attached to each new RecyclerView, and a fresh divider decoration is
        // added to each new view.
        recyclerBox.addItemDecoration(
            DrawableDividerDecoration(
                recyclerBox.context,
                0
            )
        )
    }

    override fun setSubmitEnabled(isEnabled: Boolean) = with(binding) {
        buttonComplete.isEnabled = isEnabled
    }

    override fun hideLoading() {
        // Tapping complete asks the presenter to finish with a null location and
        // shouldUpdateLocation = true; the subscription ends on pause and onScreenResumed sets it
        // up again.
        binding.buttonComplete.firstClick {
            presenter.onLocationSelected(null, shouldUpdateLocation = true)
        }.disposeOnPause()
    }

    override fun closeScreen() {
        binding.imagePlaceholderPhoto.setIconAndProgressVisible(false, true)
    }

    override fun hideProgress() {
        with(binding.imagePlaceholderPhoto) {
            // The icon stays visible only while no image has been loaded into the placeholder.
            setIconAndProgressVisible(!isLoaded, false)
        }
    }

    override fun openUrl(url: String) {
        super.openUrl(url)
    }


    override fun showFarFromTask(maxAllowedDistance: String, currentDistance: String) {
        // The format arguments go in this order: first the maximum allowed distance, then the
        // current distance, matching the string resource.
        val giveoutDistanceText = resources.getString(
            R.string.finish_giveout_distance_description,
            maxAllowedDistance,
            currentDistance
        )

        AlertDialog.Builder(requireContext(), R.style.DefaultAlertDialog_CenterTitle)
            .setIcon(R.drawable.ic_danger_24dp)
            .setTitle(resources.getString(R.string.finish_giveout_distance_title))
            .setMessage(giveoutDistanceText)
            .setPositiveButton(R.string.common_understand) { _, _ ->
                hideProgress2()
            }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments reach the presenter in onCreate, before any view callback can ask it for data.
        // Started from the task's page (GiveoutNavGraphApi.DeliveryToDoorScreen) it gets that screen's args: the same task id.
        (payload<Parcelable>() as? GiveoutNavGraphApi.DeliveryToDoorScreen.Args)?.let { withPayload(GiveoutNavGraph.DeliveryToDoorGiveoutScreen.DeliveryToDoorArgs(it.taskId)) }
        // However the screen was started, from here on the payload is read as DeliveryToDoorArgs.
        presenter.setArguments(requirePayload<GiveoutNavGraph.DeliveryToDoorGiveoutScreen.DeliveryToDoorArgs>())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_giveout, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // This item comes from menu_giveout; returning true marks it handled, and any other
            // item falls through to the base class.
            R.id.action_send_message -> {
                presenter.openCourierBot()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setTitleRes(R.string.giveout_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

    override fun onScreenResumed() {
        // Click subscriptions live from resume to pause, so the photo and complete-button handlers
        // are set up again on every resume.
        binding.imagePlaceholderPhoto.clicks2(presenter::onPhotoClick).disposeOnPause()
        hideLoading()
    }

}
