/*
 * Drives the giveout screen for one task of type DROP, PICKUP or RETURN_UNCLAIMED_POSTINGS.
 * applyArguments must run first, because it stores the task id, type and cancellation reasons that
 * every later call reads. On first attach, the task's boxes are loaded and their count is kept. A
 * later distance check that completes ends the activity with a summary built from that count. A
 * failed check is routed by exception type: to the door-delivery flow, to a far-from-task message,
 * or to generic error handling.
 */
package ru.renlero.flex.flexgiveout.presentation.giveout

import androidx.lifecycle.LifecycleOwner
import annotations.Traced
import app.caltadex.ShiftTaskRepository
import app.exception.SyncException
import app.factory.ResourceStrings
import extensions.RxUtils
import app.scheduling.SchedulersComponent
import analytics.event.AnalyticsEvent
import analytics.AnalyticsTracker
import rxextensions.subscribeCompletable
import rxextensions.subscribeSingle
import cysavex.EntryPoint
import uimodel.GiveoutUiModel
import ru.renlero.flex.R
import ru.renlero.flex.base.domain.model.LatLng
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.common.domain.model.flex.TaskType
import ru.renlero.flex.flexgiveout.domain.exception.FarFromTaskException
import ru.renlero.flex.flexgiveout.navigation.GiveoutNavGraph
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.NavOptions
import ru.renlero.flex.navigation.core.NavResult
import ru.renlero.flex.cysavex.domain.model.TaskCancellationReason
import ru.renlero.flex.cysavex.navigation.CysaVexNavGraph

class GiveoutPresenter(
		private val giveoutInteractor: ShiftTaskRepository,
		private val schedulersFactory: SchedulersComponent,
		private val stringProvider: ResourceStrings
) : BasePresenter<GiveoutView>(), GiveoutPresenterContract {

	/**
	 * Holds -1 until applyArguments sets it; every repository call and navigation argument below
	 * uses this id.
	 */
	private var taskId: Long = -1
	private var taskType: TaskType = TaskType.DROP
	/**
	 * Stays -1 until the box list arrives in onFirstAttach; closeFragment builds its summary from
	 * it.
	 */
	private var boxCount: Int = -1
	/**
	 * Owned copy of the reasons from the arguments, later handed to the cancellation reasons
	 * screen.
	 */
	private val cancellationReasons = mutableListOf<TaskCancellationReason>()

	override fun applyArguments(arguments: GiveoutNavGraph.DeliveryGiveoutScreen.DeliveryGiveoutArgs) {
		taskId = arguments.taskId
		// valueOf needs the exact enum constant name and throws IllegalArgumentException for
		// anything else; the field must be set here, before showTaskType and every later reader.
		taskType = TaskType.valueOf(arguments.taskTypeString)
		// Replaces, rather than appends to, any reasons from an earlier call.
		setCancellationReasons(arguments.reasons)
		showTaskType(taskType)
	}

	@Traced
	override fun onFirstAttach(view: GiveoutView) {
		// Loads the boxes once per presenter; their count is stored before the list is shown so
		// that closeFragment can use it.
		addDisposable(
				RxUtils.withSingleSchedulers(giveoutInteractor.getBoxes(taskId), schedulersFactory)
						.frameReadySingle()
						.subscribeSingle(
								::handleError,
								{
									boxCount = it.size
									viewState.showBoxes(it)
								}
						)
		)
	}

	override fun onStart(owner: LifecycleOwner) {
		// Only DROP tasks ask the view to check its screen state on each start.
		if (taskType == TaskType.DROP) {
			viewState.checkDropScreenState()
		}
	}

	private fun closeFragment() {
		// Any other task type throws here, so a finish can only succeed for the three supported
		// types.
		val doneInfoResId: Int = when (taskType) {
			TaskType.DROP -> R.string.finish_giveout_drop_info
			TaskType.PICKUP -> R.string.finish_giveout_pickup_info
			TaskType.RETURN_UNCLAIMED_POSTINGS -> R.string.finish_giveout_return_info
			else -> throw(IllegalStateException("Incorrect taskType $taskType"))
		}

		// Picks the plural form of "box" by the last one and two digits of the count
		val purity = boxCount % 10
		val hundredth = boxCount % 100
		// For 21 boxes, purity is 1 and hundredth is 21, giving single; for 104 it gives few; for
		// 12, hundredth falls in 11..14, giving many; for 5 it gives many.
		val patternResId = if (hundredth !in 11..14 && purity == 1) {
			R.string.box_plurals_pattern_single
		} else if (hundredth !in 11..14 && purity in 2..4) {
			R.string.box_plurals_pattern_few
		} else {
			R.string.box_plurals_pattern_many
		}
		val formattedBoxCount = stringProvider.getFormattedString(patternResId, boxCount)

		// The formatted count is inserted into the type's done text, which becomes the activity
		// result.
		finishWithResult(stringProvider.getFormattedString(doneInfoResId, formattedBoxCount))
	}

	override fun cancelTask() {
		// Closes only the fragment with a cancel event; no repository call is made here.
		router.finish(
				NavHost.FRAGMENT,
				NavResult.Event("KEY_TASK_CANCEL_REQUEST_KEY")
		)
	}

	override fun openCancellationReasons() {
		// Tracking reads taskType, so the click is attributed to the current screen kind.
		trackButtonClick("reportProblem")
		router.apply {
			// Passes the stored reasons and the GIVE_OUT entry point to the cancellation flow.
			start(
					NavAction.Local(
							CysaVexNavGraph.CancellationReasonsScreen,
							CysaVexNavGraph.CancellationReasonsScreen.CancellationReasonsArgs(
									taskId,
									cancellationReasons,
									EntryPoint.GIVE_OUT
							)
					),
					NavHost.FRAGMENT
			)
		}
	}

	override fun checkDistanceToTask(userLatLng: LatLng?, shouldUpdateLocation: Boolean) {
		// A completed location update means the check passed and leads to closeFragment; the first
		// lambda receives errors and picks a branch by exception type.
		addDisposable(
				RxUtils.withSchedulers(giveoutInteractor.updateLocation(taskId, userLatLng, shouldUpdateLocation), schedulersFactory)
						.showProgressOnSubscribe()
						.hideProgressOnError()
						.subscribeCompletable(
								{
									// A SyncException does not show an error; it finishes the task
									// on the repository and then opens the door-delivery screen.
									when (it) {
										is SyncException -> openDeliveryToDoorScreen()
										is FarFromTaskException -> with(viewState) {
											// Values of 1000 or more are divided by 1000 and use
											// the kilometer plural, others use the metre plural;
											// for example, 2000 becomes 2 kilometres and 800 stays
											// 800 metres.
											val distanceString =
													if (it.actualDistance >= 1000) {
														stringProvider.getPluralString(
																R.plurals.kilometer,
																it.actualDistance / 1000
														)
													} else {
														stringProvider.getPluralString(R.plurals.metre, it.actualDistance)
													}

											val maxAllowedDistance =
													if (it.allowedDistance >= 1000) {
														stringProvider.getPluralString(
																R.plurals.kilometer,
																it.allowedDistance / 1000
														)
													} else {
														stringProvider.getPluralString(R.plurals.metre, it.allowedDistance)
													}

											// The allowed distance goes first and the actual one
											// second, matching the view method's parameter order.
											showFarFromTask(maxAllowedDistance, distanceString)
											hideLoading()
										}
										else -> {
											// Any other error gets generic handling, and loading
											// is hidden explicitly.
											handleError(it)
											viewState.hideLoading()
										}
									}
								},
								::closeFragment
						)
		)
	}

	override fun openChat() {
		// The click is tracked before the view opens the support chat address.
		trackButtonClick("openChat")
		viewState.openUrl("https://support.example/chat")
	}

	override fun finishTask() {
		// Calls the repository's startTask and, on success, finishes the activity with a fixed
		// description instead of the box summary.
		addDestroyDisposable(
				RxUtils.withSchedulers(giveoutInteractor.startTask(taskId), schedulersFactory)
						.showProgressOnSubscribe()
						.hideProgressOnError()
						.subscribeCompletable(
								::handleError,
								{
									finishWithResult(
											stringProvider.getString(R.string.task_problem_finish_description)
									)
								}
						)
		)
	}

	private fun showTaskType(type: TaskType) {
		// Maps the domain type to its UI model and throws for any other type, as closeFragment
		// does.
		val giveoutType = when (type) {
			TaskType.DROP -> GiveoutUiModel.DROP
			TaskType.PICKUP -> GiveoutUiModel.PICKUP
			TaskType.RETURN_UNCLAIMED_POSTINGS -> GiveoutUiModel.RETURN
			else -> throw(IllegalStateException("Incorrect taskType $taskType"))
		}

		viewState.applyTaskType(giveoutType)
	}

	private fun trackButtonClick(id: String) {
		// Unlike showTaskType, other types yield a null screen id instead of throwing, so tracking
		// never fails on type.
		val screenName = when (taskType) {
			TaskType.DROP -> "drop_screen"
			TaskType.PICKUP -> "pickup_screen"
			TaskType.RETURN_UNCLAIMED_POSTINGS -> "return_screen"
			else -> null
		}

		val clickEvent = AnalyticsEvent.ClickEvent(
				screenId = screenName,
				blockName = "button",
				buttonId = id
		)

		AnalyticsTracker.track(clickEvent)
	}

	private fun setCancellationReasons(reasons: List<TaskCancellationReason>) {
		cancellationReasons.clear()
		cancellationReasons.addAll(reasons)
	}

	private fun openDeliveryToDoorScreen() {
		// The repository finishTask must complete before navigating; on error, handleError runs
		// and no screen opens.
		addDisposable(
				RxUtils.withSchedulers(giveoutInteractor.finishTask(taskId), schedulersFactory)
						.showProgressOnSubscribe()
						.hideProgressOnError()
						.subscribeCompletable(
								::handleError,
								{
									// Opens the door-delivery screen in the parent fragment host
									// without clearing the back stack above it.
									router.start(
											NavAction.Local(
													GiveoutNavGraph.DeliveryToDoorGiveoutScreen,
													GiveoutNavGraph.DeliveryToDoorGiveoutScreen.DeliveryToDoorArgs(
															taskId
													)
											),
											NavHost.PARENT_FRAGMENT,
											NavOptions(clearTop = false)
									)
								}
						)
		)
	}

	private fun finishWithResult(result: String) {
		// Both success paths end here, finishing the whole activity and returning the text under
		// the done key.
		router.finish(
				NavHost.ACTIVITY,
				NavResult.Result(
						"KEY_TASK_DONE_REQUEST_KEY",
						GiveoutNavGraph.DeliveryGiveoutScreen.DeliveryGiveoutResult(
								result
						)
				)
		)
	}
}
