package ru.renlero.tracker.performance.powermanager

import android.content.Context
import android.provider.Settings

/**
 * Xiaomi keeps its battery saver in a system setting of its own; the platform state counts too.
 */
internal class XiaomiPowerManagerRepository(private val context: Context) : DefaultPowerManagerRepository(context) {
    override fun isPowerSaveMode(): Boolean =
        Settings.System.getInt(context.contentResolver, "POWER_SAVE_MODE_OPEN", 0) == 1 || super.isPowerSaveMode()

    companion object {
        fun isAvailableOnCurrentDevice(manufacturer: String): Boolean = manufacturer.equals("xiaomi", ignoreCase = true)
    }
}
