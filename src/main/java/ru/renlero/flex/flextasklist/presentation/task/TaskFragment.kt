/*
 * Shows one delivery task as a card and sends the user's actions to TaskPresenter, which drives
 * the card back through the TaskControlsView methods. In onCreate the presenter gets the
 * navigation payload, and initNavigator builds the presenter provider from dependencies found with
 * findComponentDependencies. While the screen is resumed, click streams on the buttons, phone,
 * memo and status icon are held as pause disposables, so they are dropped on pause and made again
 * on resume. Results from other screens (giveout done, memo, cancel) arrive through the fragment
 * result and event listeners set in initViews. The parent fragment must implement
 * TaskDoneCallback, which receives the completion message.
 */
package ru.renlero.flex.flextasklist.presentation.task

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.view.doOnLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewmodel.CreationExtras
import app.boxlist.BoxListAdapter
import app.clipboard.copyToClipboard
import app.decoration.DrawableDividerDecoration
import app.injection.findComponentDependencies
import app.rx2.clicks2
import app.rx2.firstClick
import app.rx2.getActionBarSize
import app.rx2.getColor
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.base.common.util.PermissionRetriever
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.common.domain.model.flex.TaskState
import ru.renlero.flex.common.domain.model.flex.TaskType
import ru.renlero.flex.flexgiveout.navigation.GiveoutNavGraph
import ru.renlero.flex.flextasklist.databinding.FragmentFlexTaskBinding
import flex.tasklist.di.TaskListDependencies
import flex.tasklist.di.TaskListComponent as FlexTaskListComponentImpl
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.extension.setFragmentEventListener
import ru.renlero.flex.navigation.core.extension.setFragmentResultListener
import ru.renlero.flex.navigation.core.navigator.Navigator
import spans.buildTaskIdsText
import taskmodel.Task
import taskmodel.TaskStatusUi

@Suppress("TooManyFunctions")
class TaskFragment : BaseMvpFragment<TaskControlsView, TaskPresenter>(), TaskControlsView {

    companion object {
        /**
         * Fraction of the buttons block's own height that setBottomSheetHeight subtracts in
         * addition to that height.
         */
        private const val HEIGHT_RATIO = 0.71
    }

    /**
     * Set from the parent fragment in onAttach and cleared in onDetach, so finishWithMessage does
     * nothing while the fragment is detached.
     */
    private var callbacks: TaskDoneCallback? = null

    /**
     * Built when the fragment is constructed because it takes the fragment itself; only
     * showClientPhone uses it.
     */
    private val permissionRetriever = PermissionRetriever(this)

    private val binding by viewBindingDelegate(FragmentFlexTaskBinding::bind)

    /**
     * One adapter serves the fragment's whole life; bindTask reattaches it and replaces its items
     * on every call, and NONE skips locking because it is only reached from these view callbacks.
     */
    private val boxAdapter by lazy(LazyThreadSafetyMode.NONE) { BoxListAdapter() }

    override val layoutId: Int get() = R.layout.fragment_flex_task

    override val titleResId: Int? get() = null

    /** Where the screens that the card opens in itself (NavHost.FRAGMENT: the navigation app chooser) go. */
    override val childFragmentContainerId: Int? get() = R.id.container_task_child

    /**
     * Returns empty extras instead of the fragment's defaults, so view models made by the default
     * factory get none of this fragment's arguments.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Results from screens outside the card are heard on the activity's fragment manager, while
     * the cancel event from a screen opened in the card's own child container is heard on
     * childFragmentManager; both cancel keys lead to presenter.showNextStep.
     */
    override fun initViews() {
        setFragmentResultListener(
            requireActivity().supportFragmentManager, "KEY_TASK_DONE_REQUEST_KEY"
        ) { result: GiveoutNavGraph.DeliveryGiveoutScreen.DeliveryGiveoutResult ->
            presenter.showDoneMessage(result.doneMessage)
        }
        setFragmentResultListener(
            requireActivity().supportFragmentManager, "KEY_TASK_DONE_REQUEST_KEY"
        ) { result: GiveoutNavGraph.DeliveryGiveoutScreen.DeliveryGiveoutResult ->
            presenter.showDoneMessage(result.doneMessage)
        }
        setFragmentResultListener(
            requireActivity().supportFragmentManager, "KEY_REQUEST_MEMO", presenter::resolveMemoResult
        )
        setFragmentEventListener(childFragmentManager, "KEY_TASK_CANCEL_TASK_RESULT_MODE_REQUEST_KEY") {
            presenter.showNextStep()
        }
        setFragmentEventListener(requireActivity().supportFragmentManager, "KEY_TASK_CANCEL_REQUEST_KEY") {
            presenter.showNextStep()
        }
    }

    override fun initNavigator() {
        // Looks the dependencies up by class in the map; the cast throws if there is no entry of
        // that type.
        val dependencies = findComponentDependencies()[TaskListDependencies::class.java]
            as TaskListDependencies
        val component = FlexTaskListComponentImpl(dependencies)
        navigator = Navigator()
        // The component's presenter provider is stored for the base class to obtain the presenter
        // from.
        presenterProvider = component.taskPresenter as javax.inject.Provider<TaskPresenter>
    }

    /**
     * Shows the timer group and colours its text with the resource the presenter picks; hideTimer
     * and resetTimer both just hide the group again.
     */
    override fun showTimer(timerText: String, textColorRes: Int) {
        binding.groupTaskTimer.isVisible = true
        binding.textEtaTimer.apply {
            text = timerText
            setTextColor(getColor(textColorRes, context))
        }
    }

    override fun hideTimer() {
        binding.groupTaskTimer.isVisible = false
    }

    /**
     * Every field is set on each call, in both its shown and hidden state, because the card is
     * rebound whenever the task changes and must not keep values from the previous task.
     */
    override fun bindTask(task: Task) {
        with(binding) {
            textName.text = task.name
            textAddress.text = task.address.text
            textQuantity.text = task.boxes.size.toString()
            textType.setText(task.type.taskTypeNameId)
            textIds.text = buildTaskIdsText(this@TaskFragment.requireContext(), task.id, task.orderId)
            viewMemo.setText(task.memo.text)
            textTime.apply {
                // Invisible rather than gone, so a missing timeslot keeps its space and the views
                // around it don't shift.
                isInvisible = task.timeslot == null
                text = task.timeslot?.timeInterval()
            }

            val statusInfo = TaskStatusUi.from(task)
            // Only the task at map position 0 that is still NEW gets the orange "first" title; for
            // example position 0 with another status, or position 3 with NEW, both use
            // TaskStatusUi's colour and title.
            val isFirstBox = task.mapPosition == 0
            textState.apply {
                if (isFirstBox && task.status == TaskState.NEW) {
                    setTextColor(getColor(R.color.ozOrange, context))
                    setText(R.string.task_state_first_title)
                } else {
                    setTextColor(getColor(statusInfo.statusColorId, context))
                    setText(statusInfo.statusTitleId)
                }
            }

            boxAdapter.setItems(task.boxes)
            includeTaskComposition.recyclerBoxList.apply {
                adapter = boxAdapter
                // The divider is added only when there is none yet, since bindTask runs repeatedly
                // and would otherwise stack one more decoration per call.
                if (itemDecorationCount == 0) addItemDecoration(DrawableDividerDecoration(context, 0))
            }

            val phone = task.phone
            // Null and an empty string both count as no phone: the phone block and the call button
            // are then hidden; otherwise the label reads seller for PICKUP tasks and client for
            // any other type.
            val isPhoneEmpty = phone.isNullOrEmpty()
            includePhone.apply {
                if (isPhoneEmpty) {
                    root.isVisible = false
                } else {
                    root.isVisible = true
                    textPhoneLabel.setText(
                        if (task.type == TaskType.PICKUP) R.string.fragment_task_seller_phone_label
                        else R.string.fragment_task_client_phone_label
                    )
                    textClientPhone.text = phone
                }
            }
            includeTaskButtons.buttonCall.isVisible = !isPhoneEmpty

            viewComment.bindText(task.comment.trim())
        }
    }

    /**
     * Toggles the close-shift button together with its separator, the same views
     * setCloseShiftVisibility changes.
     */
    override fun setCallVisible(isVisible: Boolean) {
        with(binding) {
            buttonCloseShift.isVisible = isVisible
            separatorCloseShift.isVisible = isVisible
        }
    }

    override fun setCompleteVisible(isVisible: Boolean) {
        binding.includeTaskButtons.buttonProblem.isVisible = isVisible
    }

    override fun setMapVisible(isVisible: Boolean) {
        binding.viewMemo.isVisible = isVisible
    }

    override fun setSwipeVisible(isVisible: Boolean) {
        binding.includeTaskButtons.buttonCall.isVisible = isVisible
    }

    /**
     * Only the state button is affected; it can be visible yet disabled.
     */
    override fun setButtonsEnabled(isVisible: Boolean, isEnabled: Boolean) {
        binding.includeTaskButtons.buttonState.apply {
            this.isVisible = isVisible
            this.isEnabled = isEnabled
        }
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.apply {
            textQuantity.isVisible = isVisible
            includeTaskComposition.root.isVisible = isVisible
        }
    }

    /**
     * Skipped while no context is attached; pads the root's bottom by the action bar height after
     * scheduling the content resize.
     */
    override fun setContainerHeight(height: Int) {
        context?.let {
            val actionBarSize = it.getActionBarSize()
            setContentOffset(top = height)
            setContentPadding(bottom = actionBarSize)
        }
    }

    /**
     * Hands the message to the parent; a no-op once onDetach has cleared the callback.
     */
    override fun finishWithMessage(doneMessage: String, forceTaskUpdate: Boolean) {
        callbacks?.onTaskDone(doneMessage, forceTaskUpdate)
    }

    override fun setBottomSheetHeight(windowInsetsTop: Float) {
        // Shifts the task buttons block once the layout is measured
        binding.root.doOnLayout {
            val bottomSheetHeight = binding.includeTaskButtons.root.height
            binding.includeTaskButtons.root.translationY =
                windowInsetsTop - bottomSheetHeight - (bottomSheetHeight * HEIGHT_RATIO).toInt()
        }
    }

    override fun hideNavigationButton() {
        // Copies whatever phone text the card currently shows, with the phone label inserted into
        // the copied-message pattern.
        val copy = getString(R.string.copy_info_phone)
        val copied = getString(R.string.message_copied_pattern_masculine_copy, copy)
        copyToClipboard(binding.includePhone.textClientPhone.text.toString(), copied, null)
    }

    override fun showClientPhone(clientPhone: String) {
        // Nothing happens if CALL_PHONE is denied; when granted, ACTION_CALL with a tel: URI
        // places the call without going through the dialer.
        permissionRetriever.requestPermissions(arrayOf(Manifest.permission.CALL_PHONE)) { hasPermissions ->
            if (hasPermissions) {
                val intentCall = Intent(Intent.ACTION_CALL)
                intentCall.data = Uri.parse("tel:$clientPhone")
                startActivity(intentCall)
            }
        }
    }

    override fun showOrderId(orderId: String) {
        // The order label is lowercased before it is put into the copied-message pattern.
        val copy = getString(R.string.copy_info_order).lowercase()
        copyToClipboard(orderId, getString(R.string.message_copied_pattern_masculine_copy, copy), null)
    }

    override fun resetDistance() {
        // Binds the state button through firstClick as a pause disposable, so the binding is
        // dropped on pause and set up again on every resume.
        addPauseDisposable(binding.includeTaskButtons.buttonState.firstClick(presenter::onStateButtonClick))
    }

    override fun showState(state: SnackbarState) {
        // Anchors each snackbar to the buttons block before the base class shows it.
        state.anchorView = binding.includeTaskButtons.root
        super.showState(state)
    }

    /** The base's progress hide: this screen's hideProgress is the cancel-shift dialog. */
    override fun hideProgress2() = super<BaseMvpFragment>.hideProgress()

    override fun hideProgress() {
        // Not cancelable, so back or a touch outside won't close it; Back only dismisses, and only
        // the confirm button calls presenter.showError.
        val builder = AlertDialog.Builder(requireContext(), R.style.DefaultAlertDialog_CenterTitle)
        with(builder) {
            setCancelable(false)
            setIcon(R.drawable.ic_danger_24dp)
            setTitle(resources.getString(R.string.cancel_shift_dialog_title))
            setMessage(resources.getString(R.string.cancel_shift_dialog_description))
        }
        builder.setNegativeButton(R.string.common_back, null)
        builder.setPositiveButton(R.string.cancel_shift_dialog_button) { _, _ ->
            presenter.showError()
        }
        builder.show()
    }

    /**
     * Cancelable notice with the allowed and current distances filled into the message; the next
     * method shows the same title but cannot be dismissed without its button.
     */
    override fun showDistance(maxAllowedDistance: String, currentDistance: String) {
        val messageText = resources.getString(R.string.finish_giveout_distance_description, maxAllowedDistance, currentDistance)
        val builder = AlertDialog.Builder(requireContext(), R.style.DefaultAlertDialog_CenterTitle)
        with(builder) {
            setIcon(R.drawable.ic_danger_24dp)
            setTitle(resources.getString(R.string.finish_giveout_distance_title))
            setMessage(messageText)
        }
        builder.setPositiveButton(R.string.common_understand, null)
        builder.show()
    }

    override fun showDistanceWarning(maxAllowedDistance: String, currentDistance: String) {
        val messageText = resources.getString(R.string.arrived_status_distance_description, maxAllowedDistance, currentDistance)
        val builder = AlertDialog.Builder(requireContext(), R.style.DefaultAlertDialog_CenterTitle)
        with(builder) {
            setCancelable(false)
            setIcon(R.drawable.ic_danger_24dp)
            setTitle(resources.getString(R.string.finish_giveout_distance_title))
            setMessage(messageText)
        }
        builder.setPositiveButton(R.string.common_understand, null)
        builder.show()
    }

    /**
     * Sets the state button's text; the view stays as it is otherwise.
     */
    override fun showMessage(textId: Int) {
        binding.includeTaskButtons.buttonState.setText(textId)
    }

    /**
     * Entry point for the owning fragment to push new task data; it goes through the presenter
     * instead of binding the view directly.
     */
    fun updateTask(task: Task) {
        presenter.updateTask(task)
    }

    override fun onScreenResumed() {
        with(binding) {
            // All these streams are pause disposables, so they live only from resume to pause, and
            // each onScreenResumed call makes them again.
            addPauseDisposables(
                includeTaskButtons.buttonRoute.clicks2(presenter::onRouteClick),
                includeTaskButtons.buttonCall.clicks2(presenter::onCallClick),
                includeTaskButtons.buttonProblem.clicks2(presenter::onProblemClick),
                includePhone.imageButtonCopy.clicks2(presenter::onCopyPhoneClick),
                includePhone.textClientPhone.clicks2(presenter::onCallClick),
                imageCopy.clicks2(presenter::onCopyOrderIdClick),
                imageStatusInfo.clicks2(presenter::onStatusInfoClick),
                viewMemo.clicks2(presenter::onMemoClick),
                buttonCloseShift.clicks2(presenter::onCloseShift)
            )
        }
        // The state button is bound apart from the rest because resetDistance is also reachable
        // through the view interface.
        resetDistance()
    }

    override fun showSupportButton() {
        binding.includeTaskButtons.buttonProblem.isVisible = true
    }

    override fun resetTimer() {
        binding.groupTaskTimer.isVisible = false
    }

    override fun showNavigationButton() {
        binding.includeTaskButtons.buttonRoute.isVisible = true
    }

    override fun setCloseShiftVisibility(isVisible: Boolean) {
        binding.buttonCloseShift.isVisible = isVisible
        binding.separatorCloseShift.isVisible = isVisible
    }

    /**
     * The card is as tall as the [top] pixels of the sheet that show at least; the task's details take (and scroll in)
     * the room above the buttons block, which setBottomSheetHeight moves down towards the bottom of that part.
     */
    private fun setContentOffset(top: Int) = binding.root.doOnLayout {
        // coerceAtLeast(0) stops a negative translation from becoming the height, where -1 or -2
        // would be read as MATCH_PARENT or WRAP_CONTENT; e.g. -40 gives 0.
        binding.root.getChildAt(0).updateLayoutParams { height = binding.includeTaskButtons.root.translationY.toInt().coerceAtLeast(0) }
    }

    /**
     * Only the bottom padding changes; the current left, top and right values are passed back
     * unchanged.
     */
    private fun setContentPadding(bottom: Int) = with(binding.root) { setPadding(paddingLeft, paddingTop, paddingRight, bottom) }

    interface TaskDoneCallback {
        fun onTaskDone(doneMessage: String, forceTaskUpdate: Boolean)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when there is no parent fragment or it doesn't implement
        // TaskDoneCallback, so the card only works as a child fragment.
        callbacks = parentFragment as? TaskDoneCallback
            ?: throw ClassCastException(
                "$parentFragment must implement the ${TaskDoneCallback::class.simpleName}"
            )
    }

    override fun onDetach() {
        // Cleared before the base detach, so later view calls can't reach a parent that is going
        // away.
        callbacks = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter gets its navigation payload here, before any view callbacks run.
        presenter.initArguments(requirePayload())
    }
}
