/*
 * Reads the battery saver state from the platform power service.
 */
package ru.renlero.tracker.performance.powermanager

import android.content.Context
import android.os.PowerManager

/**
 * The platform's battery saver state.
 */
internal open class DefaultPowerManagerRepository(private val context: Context) : PowerManagerRepository {
    /**
     * False when the service is missing or is not a PowerManager, since the safe cast then gives
     * null.
     */
    override fun isPowerSaveMode(): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isPowerSaveMode ?: false
}
