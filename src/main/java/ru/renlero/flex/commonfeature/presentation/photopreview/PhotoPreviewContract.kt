/*
 * Declares the presenter actions for the photo preview screen: argument setup, closing, deleting
 * with an optional confirmation step, and recreating the photo.
 */
package ru.renlero.flex.commonfeature.presentation.photopreview

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.navigation.global.CommonNavGraphApi

interface PhotoPreviewContract : BaseContractPresenter<PhotoPreviewView> {

    fun initArguments(arguments: CommonNavGraphApi.PhotoPreviewScreen.Args)

    fun onCloseButtonClick()

    fun onDeleteButtonClick()

    fun onDeleteConfirmed()

    fun onRecreateButtonClick()
}
