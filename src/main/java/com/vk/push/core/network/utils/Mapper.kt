/*
 * Converts remote app records to AppInfo, keeping only the package name and public key.
 */
package com.vk.push.core.network.utils

import com.vk.push.common.AppInfo
import com.vk.push.core.network.data.model.AppInfoRemote

internal fun List<AppInfoRemote>.getSortedAppInfoListByArbiter(): List<AppInfo> {
    // false sorts before true and sortedBy is stable, so arbiters come first and each group keeps
    // its order.
    return sortedBy { !it.isArbiter }.map { it.toAppInfo() }
}

internal fun AppInfoRemote.toAppInfo(): AppInfo {
    return AppInfo(
        packageName = packageName,
        pubKey = pubKey
    )
}
