/*
 * Shows delivery content info: a status badge, a snapping list of PictureUi items and an action
 * button, all driven by CyreVexPresenter through the CyreVexMvpView callbacks. When the view is
 * created, the navigation payload goes to the presenter and the recycler is wired to the adapter,
 * the PagerSnapHelper and viewRecyclerController. While the fragment is resumed, a scroll listener
 * reports the snapped position to the controller. Title copy clicks from the adapter, fragment and
 * bottom-sheet results, dialog confirms and action-button clicks are all turned into presenter
 * calls.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.contentinfo

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import ui.button3.ButtonStyle
import tasks.cancelfinished.CancelFinishedDialog
import app.clipboard.copyToClipboard
import cyrevex.CyreVexInfoUi
import cyrevex.PictureUi
import app.rx2.clicks2
import app.rx2.getColor
import app.rx2.tint
import app.rx2.viewBindingDelegate
import app.injection.DependencyProvider
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.extension.setBottomSheetResultListener
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.tasks.databinding.FragmentDeliveryInfoBinding
import ru.renlero.flex.tasks.injection.TasksComponent
import tasks.factory.TasksModule as TasksComponentImpl
import ru.renlero.flex.tasks.navigation.TasksNavGraph

class CyreVexFragment :
    BaseMvpFragment<CyreVexMvpView, CyreVexPresenter>(),
    CyreVexMvpView,
    CancelFinishedDialog.CancelFinishedListener {

    private val binding by viewBindingDelegate(FragmentDeliveryInfoBinding::bind)
    private val snapHelper = PagerSnapHelper()
    /**
     * The adapter is a fragment field, so it outlives each view. That is why the controller's
     * observer must be unregistered in onDestroyView.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        CyreVexAdapter(presenter::onTitleCopyClick)
    }

    override val titleResId: Int
        get() = R.string.delivery_info_title
    override val layoutId: Int
        get() = R.layout.fragment_delivery_info
    private var alertDialog: AlertDialog? = null
    private var controllerDataObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Returns empty CreationExtras instead of the fragment's default ones.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() =
        CreationExtras.Empty

    override fun onPrimaryAction() {
        presenter.showLoading()
    }

    override fun onSecondaryAction() {
        presenter.hideContent()
    }

    override fun initViews() {
        // The bundle is ignored; any result under this key only calls hideLoading.
        setFragmentResultListener(
            copyDeliveryNameKey
        ) { _, _ ->
            presenter.hideLoading()
        }
        // The receiver from the cancel confirmation is passed to showReceiver before
        // hideCopyButton runs.
        setBottomSheetResultListener(
            "KEY_REQUEST_CANCEL_CONFIRMATION",
            resultHandler = { result: TasksNavGraph.CancelConfirmationScreen.CancelConfirmationArgs ->
                presenter.showReceiver(result.receiver)
                presenter.hideCopyButton()
            }
        )
    }

    override fun initNavigator() {
        val dependencies = DependencyProvider.findComponentDependencies(this)[TasksComponent.Dependencies::class.java]
            as TasksComponent.Dependencies
        val component = TasksComponentImpl(dependencies)
        navigator = Navigator()
        // The presenter provider comes from a component built on the dependencies found for this
        // fragment. A new Navigator is created each time this runs.
        presenterProvider = component.clientCyreVexInfoPresenter as javax.inject.Provider<CyreVexPresenter>
    }

    private fun setupRecycler() {
        binding
            .deliveryInfoRecycler
            .run {
                setHasFixedSize(true)
                adapter = this@CyreVexFragment.adapter
                // PagerSnapHelper.attachToRecyclerView throws if the RecyclerView already has an
                // OnFlingListener, so the listener is cleared first.
                onFlingListener = null
                snapHelper.attachToRecyclerView(this)
                // The controller gets the recycler and registers its data observer on the adapter,
                // so it hears data changes. The observer is kept for unregistering in
                // onDestroyView.
                binding.viewRecyclerController.recyclerView = this
                val observer = binding.viewRecyclerController.adapterDataObserver
                adapter?.registerAdapterDataObserver(observer)
                controllerDataObserver = observer
            }
    }

    override fun showInfo(info: CyreVexInfoUi) {
        with(binding) {
            layoutOrderStatus.isVisible = true
            // Caps, bold and the stateColorId tint are applied even when the badge ends up hidden.
            info.stateTextId.apply {
                val color = getColor(info.stateColorId, viewOrderStatus.context)
                viewOrderStatus.setAllCaps(true)
                viewOrderStatus.background.tint(color)
                viewOrderStatus.setTypeface(viewOrderStatus.typeface, Typeface.BOLD)
                // A stateTextId of -1 hides the badge and skips setText. Any other value is used
                // as a string resource.
                viewOrderStatus.isVisible = this != -1
                if (this != -1) viewOrderStatus.setText(this)
            }
        }
    }

    override fun showInfoList(info: List<PictureUi>) {
        with(binding) {
            deliveryInfoRecycler.isVisible = true
            viewRecyclerController.isVisible = true
        }
        // setItems only needs the lazy adapter, not the recycler.
        adapter.setItems(info)
    }

    override fun showFeedback(value: CharSequence, feedbackMessage: String) {
        // If the copy reports a failure, its message is shown through showErrorMessage.
        copyToClipboard(value, feedbackMessage) { _, msg -> showErrorMessage(msg) }
    }

    override fun showErrorMessage(message: String) {
        // Anchoring the snackbar to buttonOrderAction keeps it from covering the button.
        super.showState(
            SnackbarState(
                message = message,
                anchorView = binding.buttonOrderAction
            )
        )
    }

    override fun hideProgress() {
        binding.buttonOrderAction.setLoading(false)
    }

    override fun showRetry2() {
        binding.buttonOrderAction.isVisible = false
    }

    override fun showProgress() {
        binding.buttonOrderAction.setLoading(true)
    }

    override fun showMessageRes(@StringRes messageId: Int) {
        // Any earlier dialog is dismissed first, so at most one of these alerts is open from this
        // fragment.
        alertDialog?.dismiss()
        alertDialog = AlertDialog.Builder(requireContext())
            .apply {
                setTitle(R.string.order_info_alert_title)
                setMessage(messageId)
                // Confirming calls hideCopyButton; the close button only dismisses the dialog.
                setPositiveButton(R.string.common_confirm, ::onRequestConfirmed)
                setNegativeButton(R.string.common_close, null)
            }
            .show()
    }

    private fun onRequestConfirmed(dialog: DialogInterface, which: Int) {
        presenter.hideCopyButton()
    }

    override fun showColoredMessage(colorScheme: ButtonStyle, @StringRes textId: Int) {
        with(binding.buttonOrderAction) {
            setText(textId)
            setButtonScheme(colorScheme)
            // Each call registers one more click subscription that calls showEmptyState, held
            // through addPauseDisposable.
            addPauseDisposable(clicks2(presenter::showEmptyState))
            isVisible = true
        }
    }

    override fun onPause() {
        super.onPause()
        // The listener is added in onResume and removed here, so position updates run only while
        // the fragment is resumed.
        binding.deliveryInfoRecycler.removeOnScrollListener(scrollListener)
    }

    override fun onResume() {
        super.onResume()
        binding.deliveryInfoRecycler.addOnScrollListener(scrollListener)
    }

    override fun onDestroyView() {
        // Without this, the controller of a destroyed view would stay registered on the long-lived
        // adapter, and the next setupRecycler would add another observer.
        controllerDataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        controllerDataObserver = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requirePayload fails if the screen was opened without CyreVexArgs.
        presenter.showArguments(requirePayload<TasksNavGraph.CyreVexScreen.CyreVexArgs>())
        // setupRecycler runs on every view creation, after the presenter has received the payload.
        setupRecycler()
    }

    private companion object {
        const val copyDeliveryNameKey = "KEY_COPY_DELIVERY_NAME_EVENT"
    }

    // Keeps the controller's selected position in sync with the snapped item.
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            recyclerView
                .layoutManager
                ?.let { layoutManager -> snapHelper.findSnapView(layoutManager)?.let(layoutManager::getPosition) }
                .apply { binding.viewRecyclerController.selectedPosition = this ?: -1 }
                .also { binding.viewRecyclerController.refresh() }
        }
    }
}
