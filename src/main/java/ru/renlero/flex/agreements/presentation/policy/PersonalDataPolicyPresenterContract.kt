/*
 * Presenter contract for the policy screen: the three user actions the view forwards.
 */
package ru.renlero.flex.agreements.presentation.policy

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter

interface PersonalDataPolicyPresenterContract : BaseContractPresenter<PersonalDataPolicyView> {

    fun onAgreeClick()

    fun onDisagreeClick()

    fun onPolicyLinkClick()
}
