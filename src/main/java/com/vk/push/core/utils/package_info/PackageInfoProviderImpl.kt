/*
 * Identifies a caller by UID. The package manager gives its package name, getApplicationSignature
 * gives that package's key, and both are returned as AppInfo.
 */
package com.vk.push.core.utils.package_info

import android.content.Context
import com.vk.push.common.AppInfo
import com.vk.push.core.utils.getApplicationSignature

class PackageInfoProviderImpl(val context: Context) : PackageInfoProvider {
    @Throws(IllegalStateException::class)
    override fun getPackageInfo(callingUid: Int): AppInfo {
        val packageName: String? = context.packageManager.getNameForUid(callingUid)

        // getNameForUid returns null for an unknown UID. Null or blank names throw before any
        // signature lookup.
        if (packageName.isNullOrBlank()) {
            // TODO коды ошибок?
            throw IllegalStateException("Could not retrieve caller package name")
        }

        val pubKey = getApplicationSignature(context, packageName)

        if (pubKey.isNullOrBlank()) {
            // TODO коды ошибок?
            throw IllegalStateException("Could not retrieve caller pub key")
        }

        return AppInfo(
            packageName = packageName,
            pubKey = pubKey,
        )
    }
}
