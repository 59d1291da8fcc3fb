/*
 * Declares the commands the notification list presenter sends to its screen: a progress indicator
 * with an error flag, appending a loaded page, and marking given notifications as viewed.
 */
package ru.renlero.flex.selfemployed.presentation.tax.notificationlist

import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.AddToEndScenario
import ru.renlero.flex.selfemployed.domain.model.SydaTix
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand

interface SydaTixListView : BaseContractView {

    /**
     * The presenter passes true only after a later page fails, and false when a page arrives.
     */
    @ViewStateCommand(tag = "progress")
    fun showProgress(withError: Boolean)

    @ViewStateCommand(scenario = AddToEndScenario::class)
    fun showNotificationPage(notifications: List<SydaTix>)

    @ViewStateCommand(scenario = AddToEndScenario::class)
    fun setNotificationsAsViewed(notifications: List<SydaTix>)
}
