/*
 * Lists the commands the profile presenter sends to the screen. The logout dialog and calendar
 * badge commands use SkipScenario, while setUserInfo keeps the default view-state scenario.
 */
package ru.renlero.flex.flextasklist.presentation.profile

import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand

internal interface ProfileView : BaseContractView {

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showLogoutDialog()

    fun setUserInfo(name: String, login: String)

    @ViewStateCommand(scenario = SkipScenario::class)
    fun showCalendarIndicator(isVisible: Boolean)
}
