/*
 * Lists the actions the task map screen asks of its presenter, which drives a TaskMapView. The
 * actions cover bottom sheet state and size, task selection and highlighting, list refresh and
 * button clicks. The default methods at the end map the fragment's button names onto these
 * actions.
 */
package ru.renlero.flex.flextasklist.presentation.map

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker

interface TaskMapPresenterView : BaseContractPresenter<TaskMapView> {
    fun highlightTasks(taskIds: List<Long>)
    fun setMapPadding(height: Int)
    fun expandBottomSheet()
    fun collapseBottomSheet()
    fun hideTaskList()
    fun selectTask(taskId: Long)
    fun refreshTasks()
    fun setTasksAvailability(areTasksAvailable: Boolean, areOfferTasksAvailable: Boolean)
    fun hideEmptyState()
    fun onBottomSheetShown()
    fun getSelectedTaskId(): Long?
    fun setBottomSheetState(state: Int)
    fun scrollToTask(taskId: Long)
    fun setSheetHeight(height: Float)
    fun showMapControls()
    fun moveToCurrentLocation()
    fun clearSelection()
    fun onBottomSheetSlide(state: Int, offset: Int)
    /**
     * Overloads the base attach with a ViewStateMarker parameter, while detachView below overrides
     * the base method.
     */
    fun attachView(view: ViewStateMarker)
    override fun detachView()
    fun openTask(taskId: Long)

    /** Shows only the tasks of a map cluster, in route order. */
    fun refreshTasks(taskIds: List<Long>)
    fun onCompletedTasksClick()
    fun onMapClick()
    fun onClosedTaskClick()
    fun onChatButtonClick()
    fun onChatClick()
    fun saveSelectedTaskId(taskId: Long)
    fun getSavedSelectedTaskId(): Long?

    // The screen's buttons, under the names the fragment gives the actions above.
    fun onProfileButtonClick() = showMapControls()
    /**
     * The Telegram button runs onChatClick, not onChatButtonClick.
     */
    fun onTelegramButtonClick() = onChatClick()
    fun onTaskInfoListButtonClick() = onCompletedTasksClick()
    /**
     * Rejecting an offer here only hides the empty state.
     */
    fun onRejectOfferButtonClick() = hideEmptyState()
}
