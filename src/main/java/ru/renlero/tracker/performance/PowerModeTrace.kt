/*
 * Wraps a Trace and records whether power save mode was on at creation or at any later attribute
 * or metric write. The flag only ever goes from false to true. If isEnabledInLowPowerMode is
 * false, a flagged trace reports itself invalid; if both settings are true, stop attaches an
 * IsLowPowerMode attribute carrying the flag before delegating to the base trace.
 */
package ru.renlero.tracker.performance

import ru.renlero.tracker.performance.powermanager.PowerManagerRepository
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Трейс, который следит за power save mode устройства
 *
 * @property powerManagerRepository репозиторий, который отвечает
 * за состояние power save mode
 *
 * @property isEnabledInLowPowerMode отправлять ли трейс, если power save mode включен
 * @property isSendLowPowerMode отправлять ли информацию о включенности power save mode
 */
internal class PowerModeTrace : Trace {
    private val powerManagerRepository: PowerManagerRepository
    private val isEnabledInLowPowerMode: Boolean
    private val isSendLowPowerMode: Boolean

    constructor(
        trace: Trace,
        powerManagerRepository: PowerManagerRepository,
        isEnabledInLowPowerMode: Boolean,
        isSendLowPowerMode: Boolean,
    ) : super(trace) {
        this.powerManagerRepository = powerManagerRepository
        this.isEnabledInLowPowerMode = isEnabledInLowPowerMode
        this.isSendLowPowerMode = isSendLowPowerMode

        // Checked once here so a trace started in power save mode is flagged even if nothing is
        // written to it later.
        updateLowPowerMode()
    }

    constructor(
        key: String,
        powerManagerRepository: PowerManagerRepository,
        isEnabledInLowPowerMode: Boolean,
        isSendLowPowerMode: Boolean,
    ) : super(key) {
        this.powerManagerRepository = powerManagerRepository
        this.isEnabledInLowPowerMode = isEnabledInLowPowerMode
        this.isSendLowPowerMode = isSendLowPowerMode

        updateLowPowerMode()
    }

    /**
     * Kotlin runs this initializer before either constructor body, so the flag exists when
     * updateLowPowerMode is first called.
     */
    private val modifiedInLowPowerMode = AtomicBoolean(false)

    private fun updateLowPowerMode() {
        // Each write re-samples the mode; for example, a trace started normally that gets a metric
        // after power save turns on becomes flagged, and turning power save off later does not
        // clear it.
        if (powerManagerRepository.isPowerSaveMode()) {
            markAsModifiedInLowPowerMode()
        }
    }

    override fun putAttribute(
        attribute: Attribute,
        replace: Boolean,
    ) {
        super.putAttribute(attribute, replace)

        updateLowPowerMode()
    }

    override fun putCustomMetric(
        metric: String,
        name: String,
        value: Double,
        replace: Boolean,
    ) {
        super.putCustomMetric(metric, name, value, replace)

        updateLowPowerMode()
    }

    override fun putMetric(
        type: IMetricType,
        value: Long,
        replace: Boolean,
    ) {
        super.putMetric(type, value, replace)

        updateLowPowerMode()
    }

    override fun stop() {
        // Записываем факт включенности power save mode в присутствующий атрибут
        // (если он включен)
        if (isSendLowPowerMode && isEnabledInLowPowerMode) {
            // The flag is read before this call, and the overridden putAttribute then samples the
            // mode again, so a switch to power save right at stop sets the flag but not the
            // attribute value.
            putAttribute(
                IsLowPowerMode(
                    modifiedInLowPowerMode.get(),
                ),
            )
        }
        super.stop()
    }

    private fun isModifiedInDisabledLowPowerMode() = modifiedInLowPowerMode.get() && !isEnabledInLowPowerMode

    private fun markAsModifiedInLowPowerMode() {
        modifiedInLowPowerMode.set(true)
    }

    /**
     * Being touched in power save mode rejects the trace only when isEnabledInLowPowerMode is
     * false; otherwise validity rests on the base trace alone.
     */
    override fun isValid(): Boolean = super.isValid() && !isModifiedInDisabledLowPowerMode()
}
