/*
 * Commands the startup presenter sends to its fragment, such as opening support or
 * self-registration, signing in by OTP and routing startup, with SkipScenario as their view-state
 * scenario.
 */
package app.auth.startup

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario

@ViewStateCommand(scenario = SkipScenario::class)
interface StartupRouter : BaseContractView {

  fun openSupport()

  fun signInWithOtp()

  fun openSelfreg()

  fun routeStartup()
}
