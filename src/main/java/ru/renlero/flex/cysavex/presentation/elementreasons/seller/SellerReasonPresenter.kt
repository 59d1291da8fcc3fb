/*
 * Loads the reject reasons for a seller cargo, the reasons already chosen for it and its stored
 * photos, then shows them. It keeps the save button, photo button and photo hint in step with the
 * chosen reasons and the photo list. photoPaths holds every photo shown, and savedPhotoPaths holds
 * the ones loaded from storage, so discarding deletes only files added on this screen.
 * setArguments has to run before the view attaches, because getReasons reads cargoId. Submitting
 * sends the reasons and photos to the interactor and closes the screen on success.
 */
package ru.renlero.flex.cysavex.presentation.elementreasons.seller

import app.factory.ResourceStrings
import app.rx2.applyCompletableSchedulers
import app.rx2.applySingleSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import kotlin.reflect.KFunction
import cysavex.CysaVexInteractor
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.common.domain.model.reason.RejectReason
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.CameraNavGraphApi
import ru.renlero.flex.navigation.global.CommonNavGraphApi
import ru.renlero.flex.cysavex.domain.model.CysaVexExtra
import ru.renlero.flex.cysavex.navigation.CysaVexNavGraph

class SellerReasonPresenter(
    private val interactor: CysaVexInteractor,
    private val stringProvider: ResourceStrings
) : BasePresenter<SellerReasonView>(), SellerReasonPresenterContract {

    /**
     * Stays -1 until setArguments copies taskId into it, and every interactor call is keyed by it.
     */
    private var cargoId: Long = -1
    /**
     * Paths loaded from storage for this cargo, so deleteUnselectedPhotoFiles leaves these files
     * on disk.
     */
    private val savedPhotoPaths = mutableListOf<String>()
    /**
     * Every path on screen, both stored and newly added, and this list is what submitReasons
     * sends.
     */
    private val photoPaths = mutableListOf<String>()

    /**
     * A bound reference, so retryAction hands out the same function each time.
     */
    private val reasonsAction: () -> Unit = this::getReasons

    override fun setArguments(arguments: CysaVexNavGraph.SellerReasonScreen.SellerReasonArgs) {
        cargoId = arguments.taskId
    }

    override fun attachViewState(viewState: ViewStateMarker) = attachView(viewState as SellerReasonView)

    override fun onViewAttached(view: SellerReasonView) {
        getReasons()
    }

    /**
     * A retry reruns the whole three-part load.
     */
    override val retryAction: (() -> Unit)? get() {
        return reasonsAction
    }

    override fun restoreView() {
        view.restoreState()
    }

    private fun getReasons() {
        // Zips three Singles and destructures the result as a Triple, and if any one of them
        // fails, handleError runs and nothing is shown.
        disposeOnDetach(
            interactor.let { reasonInt ->
                Singles.zip(
                    reasonInt.getRejectReasons(CysaVexExtra.Type.SELLER_CARGO),
                    reasonInt.getSellerRejectReasons(cargoId),
                    reasonInt.getSellerRejectPhotos(cargoId)
                ).applySingleSchedulers()
                    .processSingleLoadingDefault()
            }.subscribeBy(::handleError) { (reasons, selectedReasons, photos) ->
                val selectedReasonIds = selectedReasons.mapTo(mutableListOf()) { it.id }
                // Matches the chosen ids against rmsId, so the selection uses instances from the
                // full list; for ids [3, 7] and rmsIds 3 and 5, only reason 3 is kept.
                val selectedReasonsInList = reasons.filterTo(mutableSetOf()) { selectedReasonIds.contains(it.rmsId) }

                // A load after a reattach or retry replaces the stored paths and keeps the photos added here.
                photoPaths.removeAll(savedPhotoPaths)
                savedPhotoPaths.clear()
                savedPhotoPaths.addAll(photos.map { it.localPhotoUri })
                photoPaths.addAll(photos.map { it.localPhotoUri })

                view.apply {
                    setPhotosVisible(true)
                    showReasons(reasons, selectedReasonsInList)
                    showPhotos(photoPaths)
                }
                // Runs after the photos are restored, so the hint and save state account for the
                // loaded photos.
                updatePhotoRequirement(selectedReasonsInList)
            }
        )
    }

    override fun onReasonsSelected(selectedReasons: Set<RejectReason>) {
        updatePhotoRequirement(selectedReasons)
    }

    private fun updatePhotoRequirement(selectedReasons: Set<RejectReason>) {
        // With no reason chosen, save is off and the photo button hidden. If any reason needs a
        // photo, the button shows and save needs at least one photo. Otherwise save is on. For
        // example, one required reason and no photos gives save off, button shown and hint shown.
        val (isSaveEnabled, isPhotoButtonVisible) = if (selectedReasons.isEmpty()) {
            false to false
        } else {
            val requiredSelectedCount = selectedReasons.count { it.isPhotoRequired }
            if (requiredSelectedCount != 0) {
                photoPaths.isNotEmpty() to true
            } else {
                true to false
            }
        }
        view.setPhotoButtonVisible(isPhotoButtonVisible)
        // The hint shows only while the photo button is visible and there are no photos.
        updateButtons(isSaveEnabled, isPhotoButtonVisible && photoPaths.isEmpty())
    }

    private fun updateButtons(isSavedButtonEnable: Boolean, isPhotoHintVisible: Boolean) {
        view.apply {
            setSaveButtonEnabled(isSavedButtonEnable)
            setPhotoHintVisible(isPhotoHintVisible)
        }
    }

    /**
     * Offers two items keyed by the companion constants and opens the chooser in the fragment
     * host; the camera opens in the activity host.
     */
    override fun showPhotoChooser() {
        val items = listOf(
            CommonNavGraphApi.ChooserScreen.ChooserBottomSheetItem(TAKE_PHOTO_KEY, stringProvider.getString(R.string.picker_take_photo), R.drawable.ic_photo_small),
            CommonNavGraphApi.ChooserScreen.ChooserBottomSheetItem(CHOOSE_FROM_GALLERY_KEY, stringProvider.getString(R.string.picker_choose_from_gallery), R.drawable.ic_image_small),
        )
        val action = NavAction.Global(CommonNavGraphApi.ChooserScreen::class, CommonNavGraphApi.ChooserScreen.Args(items))
        router.start(action, NavHost.FRAGMENT)
    }

    override fun onTakePhotoClicked() {
        openCamera()
    }

    private fun openCamera() {
        val action = NavAction.Global(CameraNavGraphApi.CameraCaptureScreen::class)
        router.start(action, NavHost.ACTIVITY)
    }

    override fun onPhotosAdded(photoPathList: List<String>) {
        photoPaths.addAll(photoPathList)
        view.showPhotos(photoPaths)
        // Save is turned on and the hint hidden directly, without checking the chosen reasons.
        updateButtons(true, false)
    }

    override fun onPhotoRemoved(photoPath: String) {
        // Only the first matching path is removed; for [a, b] minus b, save stays on, and removing
        // a as well turns save off and shows the hint.
        photoPaths.remove(photoPath)
        val isSavedButtonEnable = photoPaths.isNotEmpty()
        view.showPhotos(photoPaths)
        updateButtons(isSavedButtonEnable, !isSavedButtonEnable)
    }

    override fun submitReasons(selectedReasons: Set<RejectReason>) {
        // This runs before the call, so when no chosen reason needs a photo the files are gone and
        // rejectWithPhotos gets an empty list.
        if (!selectedReasons.any { it.isPhotoRequired }) {
            discardPhotos()
        }
        addDisposable(
            interactor.rejectWithPhotos(cargoId, selectedReasons.toSet(), photoPaths)
                .processCompletableLoadingDefault()
                .applyCompletableSchedulers()
                .doOnComplete {
                    // Runs on completion only: a failed update keeps the screen and shows the
                    // error.
                    router.finish(NavHost.PARENT_FRAGMENT)
                }
                .subscribeBy(::handleError)
        )
    }

    /**
     * Deletes stored files as well as new ones, skipping paths that do not exist or cannot be
     * read.
     */
    private fun discardPhotos() {
        //удаляем все фотографии, если не выбрана ни одна причина, требующая фотографию
        photoPaths.forEach { path ->
            File(path).apply { if (exists() && canRead()) delete() }
        }
        savedPhotoPaths.clear()
        photoPaths.clear()
    }

    /**
     * Удалить все фотографии, которые не сохранились
     */
    override fun onPhotosDiscarded() {
        deleteUnselectedPhotoFiles()
    }

    private fun deleteUnselectedPhotoFiles() {
        // The set difference leaves only new files; for photoPaths [a, b, c] and saved [a], it
        // deletes b and c.
        photoPaths.subtract(savedPhotoPaths).forEach { path ->
            File(path).apply { if (exists() && canRead()) delete() }
        }
    }

    /**
     * Starts true, and the setter only stores the value.
     */
    override var isProgressVisible: Boolean = true
        set(newValue) {
            field = newValue
        }

    companion object {
        /**
         * Item keys passed to the chooser in showPhotoChooser.
         */
        const val TAKE_PHOTO_KEY = "KEY_TAKE_PHOTO"
        const val CHOOSE_FROM_GALLERY_KEY = "KEY_CHOOSE_FROM_GALLERY"
    }
}
