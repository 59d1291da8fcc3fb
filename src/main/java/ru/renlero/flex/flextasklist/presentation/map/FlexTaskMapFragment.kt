/*
 * Runs a map screen with a draggable bottom sheet over a child map fragment, acting as the view
 * for FlexTaskMapPresenter. Map callbacks (task focused or deselected) and task-list callbacks go
 * to the presenter, and the presenter calls back here to set the sheet's state, height, padding,
 * messages and dialogs. Sheet geometry flows the other way: sheet callbacks, layout changes and
 * the top-padding animation measure the sheet's top against the root's bottom and report heights
 * and offsets through sendRouteHeight and sendSheetOffset. The sheet callback is registered in
 * onResume and removed in onPause. isSheetSyncing, set when the map is attached, changes the order
 * of steps in the next resizeBottomSheet.
 */
package ru.renlero.flex.flextasklist.presentation.map

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.CreationExtras

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.decoration.DrawableDividerDecoration
import app.injection.DependencyProvider
import app.rx2.clicks2
import app.rx2.getActionBarSize
import app.rx2.getColor
import app.rx2.getDefaultDivider
import app.rx2.getDimensionPixelSize
import extensions.getDrawable
import app.rx2.viewBindingDelegate
import mapgeo.MapTask
import app.support.PendingCallbackHolder
import task.Task
import app.scan.BadgeVisibilityRunnable
import app.scan.ProgressAnimatorListener
import app.scan.ProgressRepeatListener
import app.scan.ShowBadgeRunnable

import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.base.presentation.view.BadgedImageButton
import ru.renlero.flex.commonfeature.navigation.CommonNavGraph
import ru.renlero.flex.commonfeature.presentation.map.TaskMapFragment
import ru.renlero.flex.flextasklist.databinding.FragmentFlexTaskMapBinding
import ru.renlero.flex.flextasklist.databinding.ViewClusterInfoDialogBinding
import flex.tasklist.di.TaskListDependencies
import flex.tasklist.di.TaskListComponent
import ru.renlero.flex.flextasklist.presentation.TaskListFragment
import ru.renlero.flex.navigation.core.extension.findFragmentOrInstantiate
import ru.renlero.flex.navigation.core.navigator.Navigator

class FlexTaskMapFragment :
    BaseMvpFragment<TaskMapView, FlexTaskMapPresenter>(),
    TaskMapView, TaskMapFragment.OnMapListener, TaskListFragment.TasksStateListener, TaskListFragment.DraggableHost {

    private var taskDialog: AlertDialog? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Kept so cancelTextAnimator can end the height animation before setTopPadding starts another,
     * and again on pause.
     */
    private var textAnimator: ValueAnimator? = null

    /**
     * Set in onPause and cleared in onStop, so onResume re-sends offsets only after a pause that
     * did not reach onStop, such as one caused by a dialog over the screen.
     */
    private var isPaused = false
    private val binding by viewBindingDelegate(FragmentFlexTaskMapBinding::bind)

    /**
     * Computed once, on first read; requireContext throws if the fragment is not attached at that
     * moment.
     */
    private val contextComponent by lazy { requireContext().getActionBarSize() }

    /**
     * Looked up again from scrollNested on every access, so each use needs a live view binding.
     */
    private val bottomSheetBehavior: NestedScrollBottomSheetBehavior<View>
        get() = NestedScrollBottomSheetBehavior.from<View>(binding.scrollNested)

    /**
     * Each access goes through findFragmentOrInstantiate, and the result is cast to
     * TaskMapFragment; a fragment of another type makes the cast throw.
     */
    private val mapFragment: TaskMapFragment
        get() = childFragmentManager.findFragmentOrInstantiate(
            CommonNavGraph.TaskMapScreen,
            CommonNavGraph.TaskMapScreen.Args(false, true)
        ) as TaskMapFragment

    override val layoutId: Int
        get() = R.layout.fragment_flex_task_map

    override val titleResId: Int?
        get() = null

    private var isBadgeVisible = false

    /**
     * True from attachMapFragment until the end of the next resizeBottomSheet, which then sets the
     * sheet state after the resize instead of before it.
     */
    private var isSheetSyncing = false

    /**
     * Animates the height of textRouteCalculating to the given value over ANIMATION_TIME_MS; on
     * each frame it re-sends the route height and half-expanded ratio, because bottomSpace in
     * sendRouteHeight subtracts this view's height.
     */
    @SuppressLint("Recycle")
    override fun setTopPadding(height: Int) {
        val bindingProgressText = binding.textRouteCalculating
        // Ending the old animator first jumps it to its final height, so the start value read on
        // the next line is where the old animation was headed.
        cancelTextAnimator()
        textAnimator = ValueAnimator.ofInt(
            bindingProgressText.layoutParams.height,
            height
        ).setDuration(ANIMATION_TIME_MS)
            .apply {
                addUpdateListener { animation ->
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        bindingProgressText.layoutParams.height = animation.animatedValue as Int
                        bindingProgressText.requestLayout()
                        postSheetUpdate(withPost = false)
                        refreshHalfExpandedRatio()
                    } else {
                        // Outside RESUMED the animation cancels itself on its next frame rather
                        // than keep resizing a paused screen.
                        animation.cancel()
                    }
                }
            }
        AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            play(textAnimator)
            start()
        }
    }

    override fun setBottomPadding(height: Int) {
        bottomSheetBehavior.setHiddenMinOffset(height)
    }

    override fun setBottomOffset(bottomOffset: Int) {
        mapFragment.updateControlsOffsetTop(bottomOffset)
    }

    /**
     * resizeBottomSheet may call this twice in one pass; the check leaves the behavior untouched
     * when the state is already the target.
     */
    override fun setSheetState(state: Int) {
        if (bottomSheetBehavior.state != state) {
            bottomSheetBehavior.state = state
        }
    }

    override fun setDraggable(isDraggable: Boolean) {
        bottomSheetBehavior.isDraggable = isDraggable
    }

    override fun setMenuVisible(isVisible: Boolean) {
        setBadgeVisible(isVisible)
    }

    override fun setStatusBarColor(colorRes: Int) {
        (binding.textRouteCalculating).setBackgroundColor(getColor(colorRes, requireContext()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * The dependency lookup is cast to a non-null TaskListDependencies, so a missing entry throws
     * here; the presenter provider comes from the component built from it.
     */
    override fun initNavigator() {
        val dependencies = DependencyProvider.getFragmentDependencies(this)[TaskListDependencies::class.java]
            as TaskListDependencies
        val component = TaskListComponent(dependencies)

        navigator = Navigator()
        presenterProvider = component.mapPresenter as javax.inject.Provider<FlexTaskMapPresenter>
    }

    override fun openUrl(url: String) {
        openExternalLink(url)
    }

    override fun openLink(link: String) {
        // The sheet is hidden, which dismisses progressDialog, before the link is opened.
        hideBottomSheet()
        openExternalLink(link)
    }

    override fun showTaskDetails(taskId: Long) {
        mapFragment.focusTask(taskId)
    }

    override fun showMapTasks(mapTasks: List<MapTask>) {
        mapFragment.showTasks(mapTasks)
    }

    /**
     * Builds a new dialog listing the tasks on each call; a row click goes to
     * onClusterDialogTaskClick, which selects the task and dismisses the dialog held in
     * clusterDialog.
     */
    override fun showTasks(tasks: List<Task>) {
        val adapter = ClusterTaskAdapter(::onClusterDialogTaskClick)
        adapter.setItems(tasks)

        val dialogBinding = ViewClusterInfoDialogBinding.inflate(layoutInflater)
        val content = dialogBinding.root
        val recycler = dialogBinding.viewClusterDialogRecycler
        // Falls back to the context's default divider when the dashed drawable cannot be loaded.
        val divider = getDrawable(R.drawable.line_horizontal_dash, content.context)
            ?: content.context.getDefaultDivider()
        val horizontalDecoration = DrawableDividerDecoration(
            content.context,
            content.resources.getDimensionPixelOffset(R.dimen.padding_16dp),
            divider,
            true,
            true
        )

        recycler.adapter = adapter
        recycler.addItemDecoration(horizontalDecoration)

        val dialog = AlertDialog.Builder(requireContext())
            .setView(content)
            .create()

        val marginSize = resources.getDimensionPixelSize(R.dimen.padding_16dp)
        // The inset leaves a 16dp gap at the left and right edges of the dialog's background, with
        // none at the top or bottom.
        val insetDrawable = InsetDrawable(getDrawable(R.drawable.bg_cluster_dialog, dialog.context), marginSize, 0, marginSize, 0)

        dialog.window?.setBackgroundDrawable(insetDrawable)
        dialog.show()
        // Overwritten on each call, so only the most recently shown cluster dialog is reachable
        // for dismissal.
        clusterDialog = dialog
    }

    private var clusterDialog: AlertDialog? = null

    /**
     * Stops any running dots animator and drops its listeners before building a new one, so two
     * animators never drive the same text.
     */
    override fun showMessage(textRes: Int) {
        val progressText = binding.textRouteCalculating
        progressText.animator?.apply {
            end()
            removeAllListeners()
        }
        progressText.spannableText = SpannableString("")
        val message = progressText.context.getString(textRes)
        val dots = ".".repeat(3)
        progressText.dotsCount = 3
        progressText.spannableText = SpannableString(message + dots)
        progressText.updateText()
        // Endlessly restarts to animate the trailing dots
        val dotsAnimator = ValueAnimator.ofInt(0, progressText.dotsCount + 1)
        dotsAnimator.repeatMode = ValueAnimator.RESTART
        dotsAnimator.repeatCount = ValueAnimator.INFINITE
        dotsAnimator.duration = progressText.dotsCount * 1000L
        dotsAnimator.addUpdateListener(ProgressAnimatorListener(progressText))
        dotsAnimator.addListener(ProgressRepeatListener(progressText))
        progressText.animator = dotsAnimator
        dotsAnimator.start()
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.buttonRejectOffer.isVisible = isVisible
    }

    /**
     * Not cancelable, so the user leaves only through a button: back calls moveToCurrentLocation,
     * the positive button calls clearSelection.
     */
    override fun showNoTasks() {
        AlertDialog.Builder(requireContext(), R.style.DefaultAlertDialog_CenterTitle)
            .setCancelable(false)
            .setIcon(R.drawable.ic_danger_24dp)
            .setTitle(resources.getString(R.string.cancel_shift_dialog_title))
            .setMessage(resources.getString(R.string.cancel_shift_dialog_description))
            .setNegativeButton(R.string.common_back) { _, _ -> presenter.moveToCurrentLocation() }
            .setPositiveButton(R.string.cancel_shift_dialog_button) { _, _ -> presenter.clearSelection() }
            .show()
    }

    override fun hideNoTasks() {
        mapFragment.clearRoute()
    }

    override fun hideMap() {
        // Sends the sheet's top minus bottomInset; for example, a sheet top at 1200 px and an
        // inset of 168 px gives 1032.
        presenter.setMapPadding((binding.scrollNested.getY() - bottomInset).toInt())
    }

    override fun resizeBottomSheet(
        isFitToContents: Boolean,
        height: Int,
        bottomSheetState: Int,
        isChangeBottomSheetHeight: Boolean
    ) {
        // Normally the new state is applied before the height changes; while isSheetSyncing is
        // set, it is applied only after the new height and the posted height update.
        bottomSheetBehavior.isFitToContents = isFitToContents
        if (!isSheetSyncing) {
            setSheetState(bottomSheetState)
        }
        val view = binding.scrollNested
        // Throws if scrollNested is not a direct child of a CoordinatorLayout.
        val params = view.getLayoutParams() as CoordinatorLayout.LayoutParams
        params.height = height
        view.setLayoutParams(params)

        if (isChangeBottomSheetHeight) {
            // Posted, so the sheet is measured after the layout pass that applies the new height.
            postSheetUpdate(withPost = true)
        }
        if (isSheetSyncing) {
            setSheetState(bottomSheetState)
        }

        // Cleared on every call, so only the first resize after attaching the map uses the
        // deferred order.
        isSheetSyncing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a restored state the child fragment manager restores the map itself, so it is added
        // only on a fresh start and when not already attached.
        if (savedInstanceState == null && !mapFragment.isAdded) {
            attachMapFragment()
        }
        // Runs once after the first layout, when the root has a non-zero height for the ratio.
        binding.scrollNested.doOnLayout {
            refreshHalfExpandedRatio()
        }
        // A negative z draws the app bar below siblings that have a higher elevation.
        binding.includedAppbar.z = (-100).toFloat()
        // The sheet goes no higher than the map's part of the screen, below the app bar, whose buttons keep their taps.
        val sheet = binding.scrollNested
        binding.layoutRoot.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (top != oldTop || bottom != oldBottom) {
                // For example, a root spanning top 0 to bottom 1920 gives maxHeight 1920 and
                // expandedOffset 0.
                NestedScrollBottomSheetBehavior.from(sheet).apply { maxHeight = bottom - top; expandedOffset = top }
                // Posting defers the layout request until after the layout pass in which the
                // change was reported.
                sheet.post { sheet.requestLayout() }
            }
        }
    }

    private fun attachMapFragment() {
        // Set before the commit, which runs asynchronously, so the first resize request after it
        // uses the deferred state order.
        isSheetSyncing = true
        childFragmentManager
            .commit {
                add(
                    R.id.container_map,
                    mapFragment,
                    CommonNavGraph.TaskMapScreen.tag
                )
            }
    }

    /** The sheet's behaviour takes the ratio of its parent's height, the screen's, the map being below the app bar. */
    @SuppressLint("Range")
    private fun refreshHalfExpandedRatio() {
        // For example, a 600 px dimension over a 2000 px root gives 0.3; a root height of 0 gives
        // infinity or NaN, and the range check below rejects it.
        val calculatedHeight = getDimensionPixelSize(
            R.dimen.map_bottom_sheet_half_expanded_height,
            context
        ).toFloat() / binding.root.getHeight().toFloat()
        if (calculatedHeight > 0 && calculatedHeight < 1) {
            bottomSheetBehavior.setHalfExpandedRatio(calculatedHeight)
        }
    }

    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    override fun onScreenResumed() {
        addPauseDisposables(
            binding.viewButtonProfile.clicks2(presenter::onProfileButtonClick),
            binding.buttonTelegram.clicks2(presenter::onTelegramButtonClick),
            binding.buttonClosedTasks.clicks2(presenter::onTaskInfoListButtonClick),
            binding.buttonRejectOffer.clicks2(presenter::onRejectOfferButtonClick)
        )
    }

    override fun setButtonVisible(isVisible: Boolean) {
        binding.buttonClosedTasks
            .isVisible = isVisible
        // Rebuilds the activity's options menu so it can follow the new button visibility.
        activity?.invalidateOptionsMenu()
    }

    /**
     * The offset is the visible height of the sheet: a root bottom of 2000 and a sheet top of 1400
     * give 600.
     */
    private fun sendSheetOffset(state: Int) {
        val sheetOffset = binding.layoutRoot.getBottom() - binding.scrollNested.getY()
        presenter.onBottomSheetSlide(state, sheetOffset.toInt())
    }

    override fun onStart() {
        super.onStart()
        // The parent's main_content has no coordinator behavior while this screen is started;
        // onStop puts ScrollingViewBehavior back. A missing parent view or main_content makes the
        // cast throw.
        clearCoordinatorBehavior()
    }

    override fun onStop() {
        resetCoordinatorBehavior()
        isPaused = false
        super.onStop()
    }

    private fun resetCoordinatorBehavior() {
        (parentFragment?.view?.findViewById<FrameLayout>(R.id.main_content)
            ?.getLayoutParams() as CoordinatorLayout.LayoutParams)
            .setBehavior(AppBarLayout.ScrollingViewBehavior())
    }

    private fun clearCoordinatorBehavior() {
        (parentFragment?.view?.findViewById<FrameLayout>(R.id.main_content)
            ?.getLayoutParams() as CoordinatorLayout.LayoutParams)
            .setBehavior(null)
    }

    private fun cancelTextAnimator() {
        textAnimator?.apply {
            end()
            removeAllListeners()
        }
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    override fun showErrorMessage(textRes: Int) {
        // Stops the dots animation and clears the spannable text, so the plain error text set
        // afterwards stays as it is.
        binding.textRouteCalculating
            .apply {
                animator?.run {
                    end()
                    removeAllListeners()
                }
                spannableText = SpannableString("")
            }
            .setText(textRes)
    }

    override fun showUpdateDialog(newVersionName: String, isMandatory: Boolean) {
    }

    private fun postSheetUpdate(withPost: Boolean = false) {
        // A posted callback may run after the fragment is detached or its view destroyed (a screen
        // opened over home); isAdded and the view check stop it touching the binding or presenter then.
        val callback = { if (isAdded && view != null) sendRouteHeight() }

        // Posting waits until after the next layout; the direct call is used where the caller is
        // already inside a frame or slide update.
        if (withPost) {
            binding.scrollNested.post(callback)
        } else {
            callback.invoke()
        }
    }

    private fun sendRouteHeight() {
        // For example, a root bottom of 2000, a sheet top of 1400 and a 100 px text view give 500.
        val bottomSpace =
            binding.layoutRoot.getBottom() - binding.scrollNested.getY() - binding.textRouteCalculating
                .getHeight().toFloat()
        presenter.setSheetHeight(bottomSpace)
    }

    override fun onResume() {
        super.onResume()

        // After a pause without a stop, the map controls and route height are re-sent from the
        // sheet's current position.
        if (isPaused) {
            mapFragment.updateControlsOffsetTop(
                (binding.layoutRoot.getBottom() - binding.scrollNested.getY()).toInt()
            )
            mapFragment.updateControlsOffsetBottom(
                (binding.scrollNested.getY() - bottomInset).toInt()
            )
            sendRouteHeight()
        }
        // Added on each resume and removed in onPause, so exactly one registration is active while
        // resumed.
        bottomSheetBehavior.addBottomSheetCallback(sheetCallback)

        val pendingCallback = PendingCallbackHolder.callback
        // The pending callback is cleared before it runs, so it is invoked once even if invoking
        // it leads to another resume.
        if (pendingCallback != null) {
            PendingCallbackHolder.callback = null
        }
        pendingCallback?.invoke()
    }

    override fun onPause() {
        bottomSheetBehavior.removeBottomSheetCallback(sheetCallback)
        cancelTextAnimator()
        isPaused = true
        super.onPause()
    }

    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        // Measured directly on each slide frame, not posted.
        override fun onSlide(bottomSheet: View, slideOffset: Float) = postSheetUpdate()

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Posts the height report, then sends the offset and the new state to the presenter.
            postSheetUpdate(withPost = true)
            sendSheetOffset(newState)
            presenter.setBottomSheetState(newState)
        }
    }

    override fun onTasksStateChanged(tasksAreAvailable: Boolean, areOfferTasksAvailable: Boolean) {
        presenter.setTasksAvailability(
            tasksAreAvailable,
            areOfferTasksAvailable
        )
    }

    override fun onTaskFocused(taskId: Long) {
        presenter.openTask(taskId)
    }

    override fun onTaskDeselected(taskId: Long) {
        presenter.scrollToTask(taskId)
    }

    override fun updateBottomSheet(isFitToContents: Boolean, height: Int, bottomSheetState: Int, isChangeBottomSheetHeight: Boolean) =
        resizeBottomSheet(isFitToContents, height, bottomSheetState, isChangeBottomSheetHeight)

    override fun showMap() {
        binding.scrollNested.isVisible = true
    }

    /**
     * The sheet can be dragged only while tasks are available.
     */
    override fun setTasksAvailable(areTasksAvailable: Boolean) = setDraggable(areTasksAvailable)

    override fun setOfferMode(isOfferMode: Boolean) {
        binding.buttonRejectOffer.isVisible = isOfferMode
    }

    override fun onTaskCountChanged() = postSheetUpdate(withPost = true)

    override fun onSheetHeightChanged() = refreshHalfExpandedRatio()

    override fun hideBottomSheet() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun setTaskIds(taskIds: List<Long>) {
        presenter.highlightTasks(taskIds)
    }

    private fun onClusterDialogTaskClick(tasksId: Long) {
        presenter.selectTask(tasksId)
        clusterDialog?.dismiss()
    }

    private val bottomInset: Int
        get() = contextComponent

    private fun setBadgeVisible(enabled: Boolean) {
        isBadgeVisible = enabled
        binding.viewButtonProfile.animateBadge(isBadgeVisible)
    }

    /**
     * The visibility of imageBadge, not of the receiver button, decides whether to animate; a
     * badge already in the requested state returns early.
     */
    private fun BadgedImageButton.animateBadge(enabled: Boolean) {
        val button = this@FlexTaskMapFragment.binding.imageBadge
        val isVisible = button.visibility == View.VISIBLE
        if (!enabled && !isVisible) return
        if (enabled && isVisible) return

        // Scales to 1 to show and to 0 to hide, over 300 ms with an overshoot.
        val scale = if (enabled) 1F else 0F
        button.animate()
            .scaleX(scale)
            .scaleY(scale)
            .setInterpolator(OvershootInterpolator())
            .setDuration(300)
            .withStartAction(ShowBadgeRunnable(this))
            .withEndAction(
                BadgeVisibilityRunnable(
                    enabled,
                    this
                )
            )
            .start()
    }

    companion object {

        /**
         * Duration of the top-padding height animation in setTopPadding.
         */
        private const val ANIMATION_TIME_MS = 700L
    }
}
