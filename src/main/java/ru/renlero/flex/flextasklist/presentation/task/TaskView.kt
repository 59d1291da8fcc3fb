/*
 * Declares the task screen presenter's contract, typed to drive a TaskControlsView. It covers
 * attaching and detaching a view state, navigation, completion, progress, errors, arguments,
 * location and memo results. The default click handlers at the end each forward to exactly one
 * abstract action, so an implementation overrides the actions and inherits the handlers.
 */
package ru.renlero.flex.flextasklist.presentation.task

import java.io.IOException
import java.text.ParseException
import ru.renlero.flex.base.domain.model.LatLng
import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.flextasklist.navigation.FlexTasksNavGraph
import ru.renlero.flex.memo.navigation.MemoNavGraph
import task.Task

interface TaskView : BaseContractPresenter<TaskControlsView> {

    /**
     * Both checked exceptions are declared so that Java callers must handle them.
     */
    @Throws(IOException::class, ParseException::class)
    fun attachViewState(viewState: ViewStateMarker)

    fun detachViewState()

    fun openNavigation()

    fun openMap()

    fun showNextStep()

    fun showCompletion()

    fun showDoneMessage(doneMessage: String)

    fun hideBottomSheet()

    fun showProgress()

    fun hideProgress()

    fun hideTimer()

    fun closeScreen()

    fun showTaskDetails()

    fun showError()

    fun initArguments(arguments: FlexTasksNavGraph.TaskScreen.Args)

    /**
     * userLatLng is nullable, so implementations must cope with a call that carries no location.
     */
    fun updateUserLocation(userLatLng: LatLng?, shouldUpdateLocation: Boolean)

    fun onMemoResult(result: MemoNavGraph.MemoScreen.Result)

    fun updateTask(updatedTask: Task)

    fun hideKeyboard()
    fun hideProgress5()
    fun showMap()
    fun reportProblem()

    // The screen's buttons, under the names the fragment gives the actions above.
    fun onRouteClick() = closeScreen()
    fun onCallClick() = showCompletion()
    fun onProblemClick() = reportProblem()
    fun onStateButtonClick() = hideProgress5()
    fun onMemoClick() = openNavigation()
    fun onStatusInfoClick() = hideBottomSheet()
    fun onCopyOrderIdClick() = hideKeyboard()
    fun onCloseShift() = showTaskDetails()
    /**
     * This follows the same forwarding pattern for the memo screen's result.
     */
    fun resolveMemoResult(result: MemoNavGraph.MemoScreen.Result) = onMemoResult(result)
}
