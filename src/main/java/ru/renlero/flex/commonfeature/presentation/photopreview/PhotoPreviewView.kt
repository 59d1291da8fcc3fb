/*
 * Rendering operations the presenter calls on the preview screen: the photo, the edit panel's
 * visibility and the delete confirmation dialog.
 */
package ru.renlero.flex.commonfeature.presentation.photopreview

import ru.renlero.flex.base.presentation.mvp.BaseContractView

interface PhotoPreviewView : BaseContractView {

    fun setEditPanelVisible(isVisible: Boolean)

    fun showPhoto(photoUri: String)

    fun showDeleteConfirmation(confirmationTextId: Int)
}
