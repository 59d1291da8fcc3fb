/*
 * Drives the door-delivery giveout screen. After setArguments stores the task id, attaching the
 * view loads the task's boxes and subscribes to the task's photo state in ShiftTaskRepository.
 * Each status emission replaces deliveryToDoorImage and refreshes the submit button and the photo
 * shown. Photo taps open the camera or an editable preview, and their results attach or reset the
 * photo. Choosing a location sends the last image to updateArrival, then finishes with a result
 * text built from boxCount, or shows a distance error. Box and status subscriptions end on detach;
 * photo attach and reset end on destroy.
 */
package ru.renlero.flex.flexgiveout.presentation.giveout.deliverytodoor

import app.rx2.ioMain
import extensions.tagOf
import app.caltadex.ShiftTaskRepository
import io.reactivex.rxkotlin.subscribeBy
import delivery2.DoorDeliveryImage
import app.factory.ResourceStrings
import ru.renlero.flex.R
import ru.renlero.flex.base.domain.model.LatLng
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.flexgiveout.domain.exception.FarFromTaskException
import ru.renlero.flex.flexgiveout.navigation.GiveoutNavGraph
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.NavResult
import ru.renlero.flex.navigation.global.CameraNavGraphApi
import ru.renlero.flex.navigation.global.CommonNavGraphApi
import app.scheduling.SchedulersComponent
import timber.log.Timber

class DeliveryToDoorGiveoutPresenter(
    private val giveoutInteractor: ShiftTaskRepository,
    private val schedulersFactory: SchedulersComponent,
    private val stringProvider: ResourceStrings
) : BasePresenter<DeliveryToDoorGiveoutView>(), DeliveryToDoorGiveoutContract {

    /**
     * This is assigned only by emissions in listenDeliveryToCaltaDex. onPhotoClick does nothing
     * before the first emission; if finishTask runs before it, it throws UninitializedPropertyAccessException.
     */
    private lateinit var deliveryToDoorImage: DoorDeliveryImage
    /**
     * Stays -1 until setArguments runs, and every repository call uses whatever value is here.
     */
    private var taskId: Long = -1
    private var boxCount: Int = -1

    /**
     * Must run before onViewAttached, because loadBoxes and listenDeliveryToCaltaDex read taskId
     * once, when they subscribe.
     */
    override fun setArguments(arguments: GiveoutNavGraph.DeliveryToDoorGiveoutScreen.DeliveryToDoorArgs) {
        taskId = arguments.taskId
    }

    override fun handlePreviewAction(action: CommonNavGraphApi.PhotoPreviewScreen.PreviewAction) {
        // Delete resets the task's photo and recreate reopens the camera; any other preview action
        // is ignored.
        when (action) {
            CommonNavGraphApi.PhotoPreviewScreen.PreviewAction.ACTION_DELETE_PHOTO -> removeDeliveryToCaltaDex()
            CommonNavGraphApi.PhotoPreviewScreen.PreviewAction.ACTION_RECREATE_PHOTO -> recreatePhoto()
            else -> Unit
        }
    }

    override fun onPhotoClick() {
        // Taps before the first status emission are ignored, so the lateinit field is never read
        // early here.
        if (!::deliveryToDoorImage.isInitialized) return
        // With no photo the camera opens. A taken but unsent photo opens the preview in edit mode,
        // and its action returns through handlePreviewAction. A sent photo does nothing.
        if (deliveryToDoorImage.photoUri.isEmpty()) {
            recreatePhoto()
        } else if (deliveryToDoorImage.isSent.not()) {
            router.start(
                NavAction.Global(
                    CommonNavGraphApi.PhotoPreviewScreen::class,
                    CommonNavGraphApi.PhotoPreviewScreen.Args(deliveryToDoorImage.photoUri, openInEditMode = true)
                ),
                NavHost.ACTIVITY
            )
        }
    }

    override fun onPhotoCaptured(result: CameraNavGraphApi.CameraCaptureScreen.Result) {
        // An empty camera path is treated as no photo and resets the task, which also drops an
        // earlier photo.
        if (result.photoPath.isEmpty()) {
            removeDeliveryToCaltaDex()
        } else {
            addDeliveryToCaltaDex(result.photoPath)
        }
    }

    /**
     * Both streams are disposed on detach, so each re-attach subscribes again and reloads boxes
     * and status.
     */
    override fun onViewAttached(view: DeliveryToDoorGiveoutView) {
        loadBoxes()
        listenDeliveryToCaltaDex()
    }

    override fun openCourierBot() {
        view.openUrl("https://chat.example/support")
    }

    private fun addDeliveryToCaltaDex(deliveryToCaltaDexPath: String) {
        // Only failure is handled here: progress is hidden, then a generic error snackbar is shown
        // and the error logged. This subscription is tied to destroy, not detach.
        giveoutInteractor.attachComment(taskId, deliveryToCaltaDexPath)
            .doOnSubscribe { view.closeScreen() }
            .ioMain(schedulersFactory)
            .subscribeBy(
                onError = {
                    view.hideProgress()
                    view.showState(
                        SnackbarState(
                            message = stringProvider.getString(R.string.error_unknown),
                            colorScheme = SnackbarState.SnackbarStyle.FAILED
                        )
                    )
                    Timber.tag(tagOf(this))
                    Timber.e(it)
                }
            )
            .disposeOnDestroy()
    }

    private fun listenDeliveryToCaltaDex() {
        // Every emitted DoorDeliveryImage replaces deliveryToDoorImage, so finishTask sends
        // whichever photo was reported last. The submit button is enabled only while its photoUri
        // is non-empty.
        giveoutInteractor.observeTaskStatus(taskId)
            .doOnSubscribe {
                view.closeScreen()
            }
            .ioMain(schedulersFactory)
            .subscribeBy(
                onError = {
                    view.hideProgress()
                    handleError(it)
                },
                onNext = {
                    deliveryToDoorImage = it
                    view.setSubmitEnabled(it.photoUri.isNotEmpty())
                    view.showPhoto(photoUrl = it.photoUri, isShowIcon = it.isSent.not())
                }
            )
            .disposeOnDetach()
    }

    private fun removeDeliveryToCaltaDex() {
        // Clears the task's photo. Completion confirms the removal with a success snackbar;
        // failure shows the generic error and logs it.
        giveoutInteractor.resetTask(taskId)
            .doOnSubscribe { view.closeScreen() }
            .ioMain(schedulersFactory)
            .subscribeBy(
                onComplete = {
                    view.showState(
                        SnackbarState(
                            message = stringProvider.getString(R.string.delivery_to_door_giveout_photo_success_removed),
                            colorScheme = SnackbarState.SnackbarStyle.SUCCESS
                        )
                    )
                },
                onError = {
                    view.hideProgress()
                    view.showState(
                        SnackbarState(
                            message = stringProvider.getString(R.string.error_unknown),
                            colorScheme = SnackbarState.SnackbarStyle.FAILED
                        )
                    )
                    Timber.tag(tagOf(this))
                    Timber.e(it)
                }
            )
            .disposeOnDestroy()
    }

    private fun recreatePhoto() {
        // The captured photo comes back through onPhotoCaptured.
        router.start(NavAction.Global(CameraNavGraphApi.CameraCaptureScreen::class), NavHost.ACTIVITY)
    }

    private fun loadBoxes() {
        // The list size is kept for the plural text in closeFragment; on error boxCount stays -1.
        giveoutInteractor.getBoxes(taskId)
            .ioMain(schedulersFactory)
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = {
                    this.boxCount = it.size
                    view.showBoxes(it)
                }
            )
            .disposeOnDetach()
    }

    override fun onLocationSelected(userLatLng: LatLng?, shouldUpdateLocation: Boolean) {
        // The location may be null and is passed unchanged, with the flag, to updateArrival.
        finishTask(userLatLng, shouldUpdateLocation)
    }

    private fun finishTask(userLatLng: LatLng?, shouldUpdateLocation: Boolean) {
        // Progress shows on subscribe and hides on error; completion closes the screen with the
        // box-count result.
        giveoutInteractor.updateArrival(taskId, deliveryToDoorImage, userLatLng, shouldUpdateLocation)
            .ioMain(schedulersFactory)
            .showProgressOnSubscribe()
            .hideProgressOnError()
            .subscribeBy(
                onComplete = { closeFragment() },
                onError = { error ->
                    view.hideLoading()
                    if (error is FarFromTaskException) {
                        // The exception's allowed and actual distances are ints in metres,
                        // formatted by formatDistanceMetersWithPluralsFromInt before display.
                        view.showFarFromTask(
                            maxAllowedDistance = error.allowedDistance.formatDistanceMetersWithPluralsFromInt(stringProvider),
                            currentDistance = error.actualDistance.formatDistanceMetersWithPluralsFromInt(stringProvider)
                        )
                    } else {
                        // Any other failure shows a generic finish error and is logged; nothing is
                        // retried.
                        view.showState(
                            SnackbarState(
                                message = stringProvider.getString(R.string.error_finish_task),
                                colorScheme = SnackbarState.SnackbarStyle.FAILED
                            )
                        )
                        // Timber.tag applies only to the next log call, so the tag must stay
                        // directly before Timber.e.
                        Timber.tag(tagOf(this))
                        Timber.e(error)
                    }
                }
            )
            .disposeOnDetach()
    }

    private fun closeFragment() {
        // Russian plural form: 1 (but not 11), 2-4 (but not 12-14), everything else
        val lastDigit = boxCount % 10
        // Worked cases: 21 has last digit 1 and last two 21, so single; 3 gives few; 12 and 112
        // end in a teen, so many. The default -1 gives -1 for both remainders, so many.
        val lastTwoDigits = boxCount % 100
        val isTeen = lastTwoDigits in 11..14
        val returnText = stringProvider.getFormattedString(
            R.string.finish_giveout_delivery_to_door,
            stringProvider.getFormattedString(
                when {
                    !isTeen && lastDigit == 1 -> R.string.box_plurals_pattern_single
                    !isTeen && lastDigit in 2..4 -> R.string.box_plurals_pattern_few
                    else -> R.string.box_plurals_pattern_many
                },
                boxCount
            )
        )

        // Finishes the activity host with the text under a fixed request key, which the receiving
        // screen must match.
        router.finish(
            NavHost.ACTIVITY,
            NavResult.Result(
                "KEY_TASK_DONE_REQUEST_KEY",
                GiveoutNavGraph.DeliveryToDoorGiveoutScreen.DeliveryToDoorResult(returnText)
            )
        )
    }
}

/**
 * Values of 1000 and over use whole kilometres by integer division, so both 1500 and 1999 show as
 * 1 kilometre; smaller values use metres unchanged.
 */
private fun Int.formatDistanceMetersWithPluralsFromInt(stringProvider: ResourceStrings): String =
    if (this >= 1000) {
        stringProvider.getPluralString(R.plurals.kilometer, this / 1000)
    } else {
        stringProvider.getPluralString(R.plurals.metre, this)
    }
