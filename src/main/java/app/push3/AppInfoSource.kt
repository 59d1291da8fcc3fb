/*
 * Gives the push code two sources of app info: the full host list and a single default host.
 */
package app.push3

import com.vk.push.common.AppInfo
import app.di.DefaultHostSupplier
import app.di.HostListSupplier

internal class AppInfoSource(
    providers: HostListSupplier,
    defaultHost: DefaultHostSupplier
) {

    /**
     * HostListSupplier is exposed directly as a function type, so callers invoke it to get a list.
     */
    val appInfoListProvider: () -> List<AppInfo> = providers

    private val defaultAppInfoProvider: () -> AppInfo = defaultHost

    /**
     * Calls the default supplier again on every call.
     */
    fun resolveAppInfo() =
        defaultAppInfoProvider.invoke()
}
