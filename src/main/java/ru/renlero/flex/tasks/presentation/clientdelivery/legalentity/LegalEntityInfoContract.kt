/*
 * Declares the view and presenter contract for the legal-entity info screen: the presenter is
 * initialized from navigation arguments and can later run an action prepared once its data is
 * ready.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.legalentity

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.tasks.navigation.TasksNavGraph
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand

interface LegalEntityInfoContract {
    @ViewStateCommand(scenario = SkipScenario::class)
    interface LegalEntityInfoView : BaseContractView

    interface LegalEntityInfoPresenterApi : BaseContractPresenter<LegalEntityInfoView> {
        fun init(arguments: TasksNavGraph.LegalEntityInfoScreen.LegalEntityInfoArgs)

        /**
         * Does nothing until that prepared action exists.
         */
        fun runPendingAction()
    }
}
