/*
 * Presenter contract for the what's-new screen, adding closeScreen to the base presenter contract.
 */
package ru.renlero.flex.releasenotes.presentation.whatsnew

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter

internal interface WhatsNewPresenterContract : BaseContractPresenter<WhatsNewView> {

    fun closeScreen()
}
