package ru.renlero.flex.base.data.provider

/**
 * Exposes the app's identity, version and build-type flags to callers.
 */
interface AppInfoProvider {

    fun getApplicationId(): String

    fun getVersionCode(): Int

    fun getVersionName(): String

    fun getBuildType(): String

    fun isReleaseBuild(): Boolean

    fun getUseDebugLogs(): Boolean
}
