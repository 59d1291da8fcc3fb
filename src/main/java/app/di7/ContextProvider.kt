package app.di7

import app.selfreg.di.SelfRegistrationDiModuleApi
import ru.renlero.flex.selfreg.feature.data.SelfRegistrationApi

/**
 * What the self-registration component gives the modules that it builds: its config, callback,
 * app names and the API.
 */
interface ContextProvider : SelfRegistrationModuleDependencies, SelfRegistrationDiModuleApi {
    val selfRegistrationApi: SelfRegistrationApi

    override fun selfRegistrationApi(): SelfRegistrationApi = selfRegistrationApi
}
