/*
 * Commands the learning presenter sends to its view; the fragment opens a fixed URL for each.
 */
package ru.renlero.flex.account.presentation.learningmaterials

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario

interface LearningMaterialsView : BaseContractView {

    /**
     * Both commands share SkipScenario as their view-state scenario.
     */
    @ViewStateCommand(scenario = SkipScenario::class)
    fun openCourierDocs()

    @ViewStateCommand(scenario = SkipScenario::class)
    fun openTelegramBot()
}
