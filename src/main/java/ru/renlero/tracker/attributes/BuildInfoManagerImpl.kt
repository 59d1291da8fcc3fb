package ru.renlero.tracker.attributes

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * The app's version name and build number, read from its package once.
 */
internal class BuildInfoManagerImpl(context: Context) : BuildInfoManager {

    private val packageInfo = runCatching {
        context.packageManager.getPackageInfo(context.packageName, 0)
    }.getOrNull()

    override val appVersion: String = packageInfo?.versionName.orEmpty()

    override val buildNumber: Int = packageInfo?.let { PackageInfoCompat.getLongVersionCode(it).toInt() } ?: 0
}
