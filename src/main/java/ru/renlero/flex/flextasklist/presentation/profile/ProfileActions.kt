package ru.renlero.flex.flextasklist.presentation.profile

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import logoutresult.LogoutResult

internal interface ProfileActions : BaseContractPresenter<ProfileView> {

    fun onLearningMaterialsItemClick()

    fun onTaxItemClick()

    fun onAboutItemClick()

    /** Opens the courier's personal data: the courier id and the clearing id's barcode. */
    fun onPersonalDataItemClick()

    fun onLogoutButtonClick()

    /**
     * Receives the logout flow's result. Only a Done result clears local data.
     */
    fun onLogoutConfirmed(result: LogoutResult)

    fun onCalendarClick()
}
