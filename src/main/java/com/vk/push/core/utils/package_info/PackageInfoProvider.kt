/*
 * Resolves a calling UID to app info and throws IllegalStateException on failure.
 */
package com.vk.push.core.utils.package_info

import com.vk.push.common.AppInfo

fun interface PackageInfoProvider {
    @Throws(IllegalStateException::class)
    fun getPackageInfo(callingUid: Int): AppInfo
}
