package ru.renlero.tracker.performance.powermanager

import android.content.Context
import android.provider.Settings

/**
 * Huawei keeps its power saving mode in a system setting of its own; the platform state counts too.
 */
internal class HuaweiPowerManagerRepository(private val context: Context) : DefaultPowerManagerRepository(context) {
    override fun isPowerSaveMode(): Boolean =
        Settings.System.getInt(context.contentResolver, "SmartModeStatus", 0) == 4 || super.isPowerSaveMode()

    companion object {
        fun isAvailableOnCurrentDevice(manufacturer: String): Boolean = manufacturer.equals("huawei", ignoreCase = true)
    }
}
