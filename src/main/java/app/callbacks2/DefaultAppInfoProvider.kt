/*
 * Exposes build-time constants from BuildConfig through the AppInfoProvider interface; each value
 * is read once when the provider is constructed and does not change afterward.
 */
package app.callbacks2

import config.BuildConfig
import javax.inject.Inject
import ru.renlero.flex.base.data.provider.AppInfoProvider
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences

class DefaultAppInfoProvider @Inject constructor(
    @Suppress("UNUSED_PARAMETER") debugSharedPreferences: DebugSharedPreferences
) : AppInfoProvider {
    override val applicationId = BuildConfig.APPLICATION_ID
    override val versionCode: Int = BuildConfig.VERSION_CODE
    override val versionName: String = BuildConfig.VERSION_NAME
    /**
     * Release is detected by an exact, case-sensitive match on the build type name, so any other
     * name, such as "debug" or "Release", gives false.
     */
    override val isReleaseBuild: Boolean = BuildConfig.BUILD_TYPE == "release"
    override val useDebugLogs: Boolean = BuildConfig.ENABLE_DEBUG_LOGS
    override val buildType: String = BuildConfig.BUILD_TYPE
}
