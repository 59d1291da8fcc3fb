/*
 * Joins the self-registration component and its dependencies, adding the app's id, name and
 * version, the config and a result callback.
 */
package app.di7

import app.config.SelfRegistrationConfig
import dependencies.SelfRegistrationDependencies
import app.selfreg.SelfRegistrationComponent
import app.navigation2.ResultCallback

interface SelfRegistrationModuleDependencies : SelfRegistrationComponent, SelfRegistrationDependencies {
    val appId: String

    val appName: String

    val appVersion: String

    val config: SelfRegistrationConfig

    val callback: ResultCallback
}
