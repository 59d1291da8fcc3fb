/*
 * Turns the preview screen's arguments and button presses into view updates and navigation
 * results. Delete and recreate close the screen and send their action under the photo preview
 * request key, while close finishes with no result.
 */
package ru.renlero.flex.commonfeature.presentation.photopreview

import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.NavResult
import ru.renlero.flex.navigation.global.CommonNavGraphApi

class PhotoPreviewPresenter : BasePresenter<PhotoPreviewView>(), PhotoPreviewContract {

    /**
     * -1 means no confirmation text was given. initArguments overwrites it with the argument
     * value, so a delete asks first only when that value is not -1.
     */
    var confirmationTextId = -1

    override fun initArguments(arguments: CommonNavGraphApi.PhotoPreviewScreen.Args) {
        val view = viewState
        view.showPhoto(arguments.photoUri)
        view.setEditPanelVisible(arguments.openInEditMode)
        confirmationTextId = arguments.deleteConfirmationText
    }

    override fun onCloseButtonClick() {
        router.finish(NavHost.PARENT_FRAGMENT)
    }

    override fun onDeleteButtonClick() {
        // Example: a deleteConfirmationText of -1 deletes at once, while any other id opens the
        // dialog and waits for onDeleteConfirmed.
        if (confirmationTextId == -1)
            finishWithAction(CommonNavGraphApi.PhotoPreviewScreen.PreviewAction.ACTION_DELETE_PHOTO)
        else
            viewState.showDeleteConfirmation(confirmationTextId)
    }

    override fun onDeleteConfirmed() {
        finishWithAction(CommonNavGraphApi.PhotoPreviewScreen.PreviewAction.ACTION_DELETE_PHOTO)
    }

    override fun onRecreateButtonClick() {
        finishWithAction(CommonNavGraphApi.PhotoPreviewScreen.PreviewAction.ACTION_RECREATE_PHOTO)
    }

    private fun finishWithAction(action: CommonNavGraphApi.PhotoPreviewScreen.PreviewAction) {
        router.finish(
            NavHost.PARENT_FRAGMENT,
            NavResult.Result(
                "KEY_REQUEST_PHOTO_PREVIEW",
                action
            )
        )
    }
}
