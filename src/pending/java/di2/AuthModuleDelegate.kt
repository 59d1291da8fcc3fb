package di2

import navigation.Navigator
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * KeyboardAction calls are forwarded to authDiModule through Kotlin delegation.
 */
class AuthModuleDelegate internal constructor(internal val authDiModule: AuthDiModule) : KeyboardAction by authDiModule {

    internal val navigator: Navigator = Navigator()
    internal val analytics = PhoneNumberUtil.getInstance()

}
