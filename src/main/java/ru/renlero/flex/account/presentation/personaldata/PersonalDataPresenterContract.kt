package ru.renlero.flex.account.presentation.personaldata

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter

/**
 * Loading happens when the view attaches; onRetry is the only call here that loads again.
 */
interface PersonalDataPresenterContract: BaseContractPresenter<PersonalDataView> {

    /**
     * Open screen about ozon id.
     */
    fun openIdInfo()

    /**
     * Fetch clearing id.
     */
    fun onRetry()

    /**
     * Close the screen.
     */
    fun onCloseClick()

}
