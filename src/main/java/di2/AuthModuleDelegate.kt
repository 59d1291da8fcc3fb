/*
 * Forwards KeyboardAction calls to the wrapped AuthDiModule and owns one Navigator and one
 * PhoneNumberParser per delegate.
 */
package di2

import ru.renlero.flex.navigation.core.navigator.Navigator
import app.auth.ui.EntryViewModel.PhoneNumberParser

class AuthModuleDelegate internal constructor(internal val authDiModule: AuthDiModule) : KeyboardAction by authDiModule {

    internal val navigator: Navigator = Navigator()
    internal val analytics = PhoneNumberParser()

}
