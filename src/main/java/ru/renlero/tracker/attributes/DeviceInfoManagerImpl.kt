/*
 * Computes every device fact once, when the object is built; all properties are plain vals, so
 * later changes such as a rotation are not seen.
 */
package ru.renlero.tracker.attributes

import android.app.ActivityManager
import android.content.Context
import android.os.Build

/**
 * Device facts read from the system once.
 */
internal class DeviceInfoManagerImpl(
    context: Context,
    settings: TrackerSettings
) : DeviceInfoManager {

    /**
     * Taken from the settings, not detected from the screen.
     */
    override val deviceType: DeviceType = if (settings.isTablet) DeviceType.TABLET else DeviceType.MOBILE

    override val deviceModel: String = "${Build.MANUFACTURER} ${Build.MODEL}"

    override val osVersion: String = Build.VERSION.RELEASE.orEmpty()

    override val screenResolution: Pair<Int, Int> =
        context.resources.displayMetrics.let { it.widthPixels to it.heightPixels }

    override val hardwareInfo: HardwareInfo = HardwareInfo(
        cpu = CpuInfo(Runtime.getRuntime().availableProcessors(), null, emptyList()),
        totalRam = (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.let {
            // Null when the activity service is missing; otherwise total RAM in bytes, read from
            // MemoryInfo.
            ActivityManager.MemoryInfo().also { info -> it.getMemoryInfo(info) }.totalMem
        }
    )
}
