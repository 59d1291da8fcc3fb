package app.navigation.provider

import reporting.UnknownErrorSender
import javax.inject.Provider
import ru.renlero.flex.flexmain.injection.FlexComponent

/**
 * Hands the home presenter the error sender from home's dependencies, read on each get().
 */
class UnknownErrorSenderProvider(private val dependencies: FlexComponent.Dependencies) : Provider<UnknownErrorSender> {
    override fun get(): UnknownErrorSender = dependencies.getUnknownErrorSender()
}
