/*
 * Presenter that answers each link click by sending one navigation command to the view state.
 */
package ru.renlero.flex.account.presentation.learningmaterials

import ru.renlero.flex.base.presentation.mvp.BasePresenter

class LearningMaterialsPresenter : BasePresenter<LearningMaterialsView>(),
    LearningMaterialsPresenterContract {

    override fun onOzonLearningLinkClick() {
        viewState.openCourierDocs()
    }

    override fun onInfoPortaLinkClick() {
        viewState.openTelegramBot()
    }
}
