/*
 * Click callbacks that the learning materials view forwards to its presenter.
 */
package ru.renlero.flex.account.presentation.learningmaterials

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter

interface LearningMaterialsPresenterContract : BaseContractPresenter<LearningMaterialsView> {

    fun onOzonLearningLinkClick()

    fun onInfoPortaLinkClick()
}
