/*
 * Declares read-only application identity, version, build-type and logging flags for
 * implementations to supply.
 */
package ru.renlero.flex.base.data.provider

interface AppInfoProvider {

    val applicationId: String

    val versionCode: Int

    val versionName: String

    val buildType: String

    val isReleaseBuild: Boolean

    val useDebugLogs: Boolean
}
