/*
 * Runs a courier's task screen on behalf of a presenter. Each TaskListView call shows, hides,
 * fills or enables views in the main binding or in the delivery-method layout, and user clicks
 * become presenter calls. The parent fragment must implement both nested interfaces; onAttach
 * checks this, and the parent then receives task availability and draggability changes. Offers
 * reach the screen through showTasks, which fills an offer card and starts its countdown.
 * updateTasks feeds a pager whose adapter lasts as long as the fragment and is attached to each
 * new view, while the pager controller is bound in onStart and unbound in onStop.
 */
package ru.renlero.flex.flextasklist.presentation

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import app.clipboard.copyToClipboard
import app.delivery2.DeliveryMethodItem
import app.injection.findComponentDependencies
import app.rx2.clicks2
import app.rx2.firstClick
import app.rx2.getActionBarSize
import app.rx2.getColor
import app.rx2.getDimensionPixelSize
import extensions.round
import app.rx2.throttleClicks
import app.rx2.tintImage
import app.rx2.toDate
import app.rx2.toEpochSeconds
import app.rx2.viewBindingDelegate
import model.Task
import progress.ProgressStyle
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.flextasklist.databinding.DeliveryMethodLayoutBinding
import ru.renlero.flex.flextasklist.databinding.FragmentFlexTaskListBinding
import flex.tasklist.di.TaskListDependencies
import flex.tasklist.di.TaskListComponent as FlexTaskListComponentImpl
import ru.renlero.flex.flextasklist.presentation.task.TaskFragment.TaskDoneCallback
import ru.renlero.flex.navigation.core.navigator.Navigator
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import androidx.core.view.updateLayoutParams
import ru.renlero.flex.flextasklist.presentation.price.openLink

class TaskListFragment : BaseMvpFragment<TaskListView, TaskListPresenter>(), TaskListView, TaskDoneCallback {

    /**
     * Implemented by the parent fragment; updateTaskActions passes the presenter's two
     * availability flags to it unchanged.
     */
    interface TasksStateListener {
        fun onTasksStateChanged(tasksAreAvailable: Boolean, areOfferTasksAvailable: Boolean)
    }

    /**
     * Implemented by the parent fragment; updateButtons turns dragging on and showDeliveryMethods
     * turns it off.
     */
    interface DraggableHost {
        fun setDraggable(isDraggable: Boolean)
    }

    /**
     * Both fields are set in onAttach from parentFragment and cleared in onDetach, so after detach
     * the safe calls on them do nothing.
     */
    private var tasksStateListener: TasksStateListener? = null
    private var draggableHost: DraggableHost? = null
    /**
     * Rebuilt for each view in setupTasksList and released in onDestroyView; clicks on its items
     * go to presenter.onDeliveryMethodClicked.
     */
    private var tasksAdapter: RadioItemAdapter? = null

    private val binding: FragmentFlexTaskListBinding by viewBindingDelegate(FragmentFlexTaskListBinding::bind)
    private val mergedDeliveryMethodBinding: DeliveryMethodLayoutBinding by viewBindingDelegate(DeliveryMethodLayoutBinding::bind)

    /**
     * Created on first access and bound to the fragment's own lifecycle, so it outlives each view;
     * Fragment callbacks run on the main thread, so NONE is enough.
     */
    private val offersAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TaskPagerAdapter(childFragmentManager, lifecycle)
    }

    override val layoutId: Int
        get() = R.layout.fragment_flex_task_list

    override val titleResId: Int?
        get() = null

    /** The list is a column that the pager's pages share with the rows below it: a screen-high progress overlay would take their room. */
    override var progressEnabled: Boolean = false

    override fun initNavigator() {
        // The as cast throws if the lookup yields null or another type, so the dependencies must
        // be registered before this fragment starts. The component then supplies the presenter
        // provider that the base class uses.
        val dependencies = findComponentDependencies()[TaskListDependencies::class.java]
            as TaskListDependencies
        val component = FlexTaskListComponentImpl(dependencies)
        navigator = Navigator()
        presenterProvider = component.taskListPresenter
    }

    //region setup UI
    private fun setupAutoCourierView() = with(binding.buttonCar) {
        // Shared by showCarInfo and showCarNumber: it shows the car button with the auto-courier
        // title and the action text, and each caller then fills in the rest.
        setTextTitle(R.string.fragment_task_list_autocourier)
        binding.textButtonAction.isVisible = true
        isVisible = true
    }

    private fun setupTasksList() {
        // Built per view; a selected row is reported to the presenter, and showDeliveryMethods
        // later fills it with items.
        tasksAdapter = RadioItemAdapter { presenter.onDeliveryMethodClicked(it) }
        mergedDeliveryMethodBinding.rvDeliveryMethod.adapter = tasksAdapter
    }

    private fun setupEditShiftView() = with(binding.buttonEditShifts) {
        // The text and icon views belong to the root binding, not to this button, so they are the
        // same views setupLeaveLineView styles. onViewCreated calls this method second, so the
        // ozGray60 tint is the one that stays.
        binding.textButtonAction.setTextColor(getColor(R.color.colorPrimary, context))
        binding.imageIcon.tintImage(R.color.ozGray60)

        // Registered as view disposables, unlike the clicks wired in onScreenResumed.
        addViewDisposables(
            this.clicks2(presenter::onCalendarClicked)
        )
    }

    private fun setupLeaveLineView() = with(binding.buttonLeaveLine) {
        binding.textButtonAction.setTextColor(getColor(R.color.colorPrimary, context))
        // onViewCreated overwrites this tint straight away through setupEditShiftView, which
        // styles the same icon view.
        binding.imageIcon.tintImage(R.color.accentSecondary)

        addViewDisposables(
            this.clicks2 {
                // Leaving asks for confirmation first instead of calling the presenter directly.
                showLeaveConfirmationDialog()
            }
        )
    }

    private fun showLeaveConfirmationDialog() = AlertDialog.Builder(
        requireContext(),
        R.style.DefaultAlertDialog_Colored_CenterTitle,
    ).apply {
        setIcon(R.drawable.ic_danger)
        setTitle(R.string.dialog_shift_pause_confirmation_title)
        // Back and outside taps do nothing, so the user must pick Stay, which only dismisses, or
        // Leave, which calls onPauseShiftClicked.
        setCancelable(false)
        setPositiveButton(R.string.common_stay, ::onStayDialogClick)
        setNegativeButton(R.string.common_leave, ::onLeaveDialogClick)

        setView(R.layout.view_close_confirmation_message)

        show()
    }

    private fun setSizeFromCar(tasksAreAvailable: Boolean) {
        // Bottom padding uses the dimen_0 resource while tasks or an offer are shown and the
        // dimen_16 resource otherwise.
        val bottomPadding = if (tasksAreAvailable) {
            getDimensionPixelSize(R.dimen.dimen_0, requireContext())
        } else {
            getDimensionPixelSize(R.dimen.dimen_16, requireContext())
        }
        binding.root.updatePadding(bottom = bottomPadding)
    }

    private fun bindOfferTasks(offerTasks: List<Task>) = with(binding.includeNewTaskFragment) {
        // Every field except the point count reads offerTasks[0], so an empty list throws
        // IndexOutOfBoundsException.
        val itemCount: Int = offerTasks.size
        textTitlePoints.text = resources.getQuantityString(R.plurals.plurals_points, itemCount, itemCount)
        textWay.text = getString(R.string.distance, formatDistance(offerTasks[0].distance))
        textWayInf.text = getString(R.string.new_task_way_info_text)
        // A null price leaves the price text empty.
        textPrice.text = offerTasks[0].price?.let {
            getString(R.string.price, it)
        } ?: ""
        textPriceInf.text = getString(R.string.new_task_price_info_text)
        textName.text = offerTasks[0].name
        textAddress.text = offerTasks[0].address.text
        textQuantity.text = offerTasks[0].boxes.size.toString()
        // Box weights are summed and divided by 1000: boxes of 1200 and 850 give 2050 and show
        // "2.05". The default locale may use a comma as the separator.
        var counter = 0
        for (box in offerTasks[0].boxes) {
            counter += box.weight
        }
        textWeight.text = "%.2f".format(counter / 1000.toDouble())

        val untilDate = offerTasks[0].offerTimelimit?.toDate()
        // Seconds left until offerTimelimit, measured from the device's current local time. If
        // there is no limit, the result is 0.
        val seconds = if (untilDate == null) {
            0
        } else {
            (untilDate.toEpochSeconds() - LocalDateTime.now().toDate().toEpochSeconds()).toInt()
        }
        // A limit that is missing or already passed rejects the offer at once rather than starting
        // the timer.
        if (seconds > 0) {
            includeNewTaskButtons.timerV.startCountdown(seconds) { presenter.onRejectOffer() }
        } else {
            presenter.onRejectOffer()
        }
    }
    //endregion

    //region share state
    override fun showState(state: SnackbarState) {
        // The snackbar is anchored above the task action button.
        state.anchorView = binding.buttonTaskAction
        super.showState(state)
    }

    override fun hideTaskList() {
        // The timer may not exist yet, hence the safe call; cancelling it stops the offer
        // countdown from calling onRejectOffer later.
        binding.includeNewTaskFragment.includeNewTaskButtons.timerV.timer?.cancel()
    }
    //endregion

    fun showOnFootState() {
        binding.buttonCar.apply {
            setTextTitle(R.string.fragment_task_list_courier_on_foot)
            // The on-foot state hides the action text and leaves the task action button enabled.
            binding.textButtonAction.visibility =
                View.GONE
            setReadyState(false)
        }

        binding.buttonTaskAction.isEnabled = true
    }

    override fun showCarInfo() {
        setupAutoCourierView()
        binding.buttonCar.apply {
            // The icon becomes a clock, and the action title invites the user to add a car.
            isClickable = true
            binding.textButtonAction.setTextColor(getColor(R.color.colorPrimary, context))
            binding.imageIcon.setImageResource(R.drawable.ic_clock)
            binding.imageIcon.tintImage(R.color.textColorSecondary)

            setActionTitle(R.string.fragment_task_list_autocourier_add_action)
        }

        binding.viewInfo.setText(R.string.fragment_add_automobile_to_get_task)

        // The task action stays disabled until showCarNumber or showOnFootState enables it again.
        binding.buttonTaskAction.setEnabled(false)
    }

    override fun showCarNumber(number: String, brand: String) {
        setupAutoCourierView()
        binding.buttonCar.apply {
            setReadyState(true)
            // The action title shows the number and brand joined by a comma, for example "A123BC,
            // Lada".
            setActionTitle("$number, $brand")
        }

        binding.viewInfo.setText(R.string.fragment_task_list_shift_open_information)

        binding.buttonTaskAction.isEnabled = true
    }

    override fun setViewState(state: SnackbarState) {
        // Calls super.showState directly, because this class's showState would move the anchor
        // back to buttonTaskAction.
        state.anchorView = mergedDeliveryMethodBinding.buttonDeliveryMethodSave
        super.showState(state)
    }

    override fun showGroupEditShift() {
        // The get-tasks button goes through firstClick before presenter.onGetTasksClicked and is
        // registered as a pause disposable.
        addPauseDisposable(binding.buttonTaskAction.firstClick(presenter::onGetTasksClicked))
    }

    override fun showTasks(tasks: List<Task>) {
        bindOfferTasks(tasks)
    }

    override fun updateButtons(
        tasksAreAvailable: Boolean,
        @StringRes buttonTextId: Int,
        isGroupEditShiftVisible: Boolean,
        isButtonTaskActionVisible: Boolean,
        isCarVisible: Boolean,
        isOfferState: Boolean,
        isInfoViewVisible: Boolean,
    ) {
        // The sheet can be dragged in this state; showDeliveryMethods locks it again.
        setDraggable(true)
        setSizeFromCar(tasksAreAvailable || isOfferState)

        with(binding) {
            // Entering this state always closes the delivery-method panel, its loader, its error
            // container and the empty state.
            mergedDeliveryMethodBinding.deliveryMethodContent.isGone = true
            mergedDeliveryMethodBinding.deliveryMethodLoader.isGone = true
            groupTaskSearch.isVisible = !tasksAreAvailable
            groupTasksFound.isVisible = tasksAreAvailable
            includeNewTaskFragment.newTasksContainer.isVisible = isOfferState
            includeNewTaskFragment.viewInfoNewTask.isVisible = isInfoViewVisible
            // These groups were assigned just above; these later values, which also take
            // isOfferState into account, are the ones that remain.
            groupTaskSearch.isVisible = !tasksAreAvailable && !isOfferState
            groupTasksFound.isVisible = tasksAreAvailable && !isOfferState
            groupEditShift.isVisible = isGroupEditShiftVisible
            // The button is visible only when allowed and when neither the task list nor an offer
            // is shown, and its text is set in every case.
            buttonTaskAction.isVisible = isButtonTaskActionVisible && !tasksAreAvailable && !isOfferState
            buttonTaskAction.setText(buttonTextId)
            buttonCar.isVisible = isCarVisible
            mergedDeliveryMethodBinding.deliveryMethodErrorContainer.isGone = true
            emptyStateView.isGone = true
        }
    }

    fun showLoader() {
        binding.loader.isVisible = true
    }

    fun hideLoader() {
        binding.loader.isGone = true
    }

    override fun showRefreshing() {
        // Only the shift content group is hidden here; the delivery-method views are switched
        // below.
        binding.hideCommonViews()

        mergedDeliveryMethodBinding.apply {
            deliveryMethodErrorContainer.isGone = true
            deliveryMethodContent.isGone = true
            deliveryMethodLoader.isVisible = true
        }
    }

    override fun showDeliveryMethods(items: List<DeliveryMethodItem>, withError: Boolean) {
        // The sheet is locked while a delivery method is being chosen.
        setDraggable(false)
        // The adapter is null when no view exists, and then the items are dropped.
        tasksAdapter?.setItems(items)
        mergedDeliveryMethodBinding.deliveryMethodErrorContainer.isGone = true

        binding.hideCommonViews()

        mergedDeliveryMethodBinding.apply {
            deliveryMethodContent.isVisible = true
            errorDeliveryMethod.isVisible = withError
        }
    }

    fun subscribeAcceptOfferClicks() {
        val buttonTimerBinding = binding.includeNewTaskFragment.includeNewTaskButtons
        // Accept clicks pass through throttleClicks with a 250 ms window before they reach
        // presenter.onAcceptOffer.
        addPauseDisposable(
            buttonTimerBinding.buttonAcceptOffer.throttleClicks(
                250L,
                TimeUnit.MILLISECONDS,
                presenter::onAcceptOffer
            )
        )
    }

    override fun openUrl(url: String) {
        openLink(url)
    }

    override fun hideProgress() {
        mergedDeliveryMethodBinding.deliveryMethodErrorContainer.isGone = true
    }

    override fun setBottomSheetOffset(b: Float, isNeedBottomOffset: Boolean) {
        setSizeFromCar(isNeedBottomOffset)
        // The code waits for the button row's layout so its height is known. With b = 900 and a
        // 120 px row, the row is shifted by 780 and the details container above it gets 780 px,
        // clamped at 0 when b is smaller than the row.
        binding.includeNewTaskFragment.includeNewTaskButtons.root.doOnLayout {
            val height = binding.includeNewTaskFragment.includeNewTaskButtons.root.height
            binding.includeNewTaskFragment.includeNewTaskButtons.root.translationY = b - height
            // the offer's details take (and scroll in) the room above the row
            (binding.includeNewTaskFragment.textAddress.parent.parent as View).updateLayoutParams { this.height = (b - height).toInt().coerceAtLeast(0) }
        }
    }

    override fun showTitle(title: String, @StringRes textRes: Int, @DrawableRes iconRes: Int, isEditShiftVisible: Boolean) {
        binding.apply {
            // Both the title and the info text with its icon are replaced, and isEditShiftVisible
            // sets the edit-shift group.
            textTitle.text = title
            viewInfo.setText(textRes)
            viewInfo.setIcon(iconRes)
            groupEditShift.isVisible = isEditShiftVisible
        }
    }

    override fun updateTasks(tasks: List<Task>) {
        val adapter = offersAdapter
        val items = adapter.tasks
        // The diff must be computed before the list is cleared, because items is the adapter's own
        // list: clearing first would compare against nothing. The true argument also detects moved
        // tasks.
        val diffResult = DiffUtil.calculateDiff(TaskPagerAdapter.TaskDiffCallback(items, tasks), true)
        items.clear()
        items.addAll(tasks)
        // The adapter is notified only after its list holds the new tasks, so rebound pages read
        // the new data.
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
    }

    //region bindings
    private fun FragmentFlexTaskListBinding.hideCommonViews() {
        // Only the shift content group is hidden; each caller handles the delivery-method views
        // itself.
        groupShiftContent.isGone = true
    }
    //endregion

    //region livecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent must implement both interfaces, otherwise attaching fails with
        // ClassCastException. A null parentFragment fails the same way.
        tasksStateListener = parentFragment as? TasksStateListener
            ?: throw ClassCastException("$parentFragment must implement the ${TasksStateListener::class.simpleName}")
        draggableHost = parentFragment as? DraggableHost
            ?: throw ClassCastException("$parentFragment must implement the ${DraggableHost::class.simpleName}")
    }

    override fun onDestroyView() {
        // Released together with the view; setupTasksList builds a new one for the next view.
        tasksAdapter = null
        // The pager adapter outlives the view: detached here, it attaches to the next view's pager.
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun onDetach() {
        tasksStateListener = null
        draggableHost = null
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()

        // Attach the pager controller to the pager
        val pagerController = binding.viewPagerAdapterController
        val viewPager = binding.viewPager
        pagerController.viewPager = viewPager
        // Page changes reach presenter.onTaskDetailsRequested only while the fragment is started,
        // because onStop clears this callback.
        pagerController.onChangePositionCallback = presenter::onTaskDetailsRequested
        // onViewCreated has already set the adapter by the time onStart runs; if it were missing,
        // the safe call would skip the observer.
        viewPager.adapter?.registerAdapterDataObserver(pagerController.adapterDataObserver)
        pagerController.viewPager?.registerOnPageChangeCallback(pagerController.pageChangeCallback)
    }

    override fun onStop() {
        // Detach the pager controller from the pager
        val pagerController = binding.viewPagerAdapterController
        // The steps run in reverse order from onStart. viewPager is cleared last because both
        // unregister calls reach the pager through it.
        pagerController.viewPager?.adapter?.unregisterAdapterDataObserver(pagerController.adapterDataObserver)
        pagerController.viewPager?.unregisterOnPageChangeCallback(pagerController.pageChangeCallback)
        pagerController.onChangePositionCallback = null
        pagerController.viewPager = null

        super.onStop()
    }
    //endregion

    //region share fragment callbacks

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLeaveLineView()
        setupEditShiftView()
        setupTasksList()

        binding.viewPager.apply {
            // The pager saves no state of its own; its pages come from offersAdapter's task list,
            // which survives view recreation.
            setSaveEnabled(false)
            adapter = offersAdapter
        }

        binding.loader.style = ProgressStyle.TRANSPARENT
    }

    fun copyAddress() {
        // The address is copied exactly as the offer card shows it.
        val address = binding.includeNewTaskFragment.textAddress.text.toString()
        val toastText = getString(
            R.string.message_copied_pattern_masculine,
            getString(R.string.copy_info_address)
        )
        this.copyToClipboard(address, toastText, null)
    }

    override fun hideRefresh() {
        mergedDeliveryMethodBinding.deliveryMethodLoader.isGone = true
    }

    override fun onScreenResumed() {
        // The clicks wired here are pause disposables, unlike the view disposables registered
        // during onViewCreated.
        showGroupEditShift()
        subscribeAcceptOfferClicks()

        binding.apply {
            addPauseDisposables(
                includeNewTaskFragment.imageCopy.clicks2(::copyAddress),
                buttonCar.clicks2(presenter::onCarSelectionClicked),
            )
        }

        addPauseDisposables(
            mergedDeliveryMethodBinding.buttonDeliveryMethodSave.clicks2 {
                presenter.onDeliveryMethodSelected()
            },
            mergedDeliveryMethodBinding.buttonDeliveryError.clicks2 {
                presenter.onRetryClicked()
            },
        )
    }

    override fun onTaskDone(doneMessage: String, forceTaskUpdate: Boolean) {
        presenter.onTaskDone(doneMessage, forceTaskUpdate)
    }

    override fun showShiftError(title: String, subtitle: String) {
        binding.emptyStateView.run {
            isVisible = true

            setTitle(title)
            // Tapping the empty state retries through the presenter; only the title is shown.
            setOnClickListener { presenter.onRetryClicked()
            }
        }
    }

    override fun setHeight(height: Int) {
        context?.let {
            // The action bar size is added: a 56 px bar and a height of 400 give a minimum of 456
            // px. Nothing happens once the fragment has no context.
            setSheetHeight(height = it.getActionBarSize() + height)
        }
    }

    override fun scrollToPosition(position: Int, withSmoothScroll: Boolean) {
        binding.viewPagerAdapterController.setCurrentPosition(position, withSmoothScroll)
    }

    override fun setDraggable(isDraggable: Boolean) {
        // The value goes to the parent fragment, or is dropped after onDetach.
        draggableHost?.setDraggable(isDraggable)
    }
    //endregion

    private fun onStayDialogClick(dialogInterface: DialogInterface, i: Int) {
        // Stay only closes the dialog; the shift remains as it was.
        dialogInterface.dismiss()
    }

    private fun onLeaveDialogClick(dialogInterface: DialogInterface, i: Int) {
        // Leave hands the shift pause to the presenter.
        presenter.onPauseShiftClicked()
    }

    /**
     * ViewModels built through the default factory receive no creation extras from this fragment.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    override fun updateTaskActions(tasksAreAvailable: Boolean, areOfferTasksAvailable: Boolean) {
        tasksStateListener?.onTasksStateChanged(tasksAreAvailable, areOfferTasksAvailable)
    }

    /**
     * Delivery-method progress reuses the refresh loader, and its hide call reuses hideRefresh.
     */
    override fun showDeliveryMethodProgress() = showRefreshing()

    override fun hideDeliveryMethodProgress() = hideRefresh()

    override fun showDeliveryMethodError() {
        mergedDeliveryMethodBinding.deliveryMethodErrorContainer.isVisible = true
    }

    override fun setDeliveryMethodState(isInProgress: Boolean) {
        // The save button stays disabled while a selection is in progress.
        mergedDeliveryMethodBinding.buttonDeliveryMethodSave.isEnabled = !isInProgress
    }

    /**
     * Hiding state-change progress hides the root loader.
     */
    override fun hideStateChangeProgress() = hideLoader()

    /**
     * Showing the task price puts the screen into the on-foot state.
     */
    override fun showTaskPrice() = showOnFootState()

    override fun showEditShift() {
        binding.groupEditShift.isVisible = true
    }

    override fun showSubtitle(title: String, subtitle: String) {
        binding.textTitle.text = title
        binding.viewInfo.setText(subtitle)
    }

    override fun showShiftInfo() {
        binding.viewInfo.isVisible = true
    }

    override fun hideError() {
        binding.emptyStateView.isGone = true
    }

    /**
     * An offer shown (first in the list) is [height] tall at least, so that its accept row, which
     * setBottomSheetOffset moves down from the offer's top, stays within it and the rest of the list lies below.
     */
    private fun setSheetHeight(height: Int) {
        binding.includeNewTaskFragment.newTasksContainer.minimumHeight = height
    }

    companion object {
        /**
         * The distance is divided by 1000 and passed to round(1): for example, 2345 becomes 2.345
         * before rounding.
         */
        private fun formatDistance(taskDistance: Int): String =
            (taskDistance.toDouble() / 1000).round(1).toString()
    }
}
