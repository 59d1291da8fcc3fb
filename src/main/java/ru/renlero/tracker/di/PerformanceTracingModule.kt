/*
 * Chooses at injection time which trace controller and which power-manager repository the tracker
 * uses, and supplies the async executor. Both choices take Dagger Lazy handles, so these providers
 * never construct the implementations they do not pick. The trace controller choice is cached for
 * the component's lifetime. The power-manager choice is unscoped and is made again on each
 * injection.
 */
package ru.renlero.tracker.di

import android.os.Build

import dagger.Module
import dagger.Provides

import dagger.Lazy

import java.util.concurrent.ExecutorService

import ru.renlero.tracker.attributes.TrackerSettings
import ru.renlero.tracker.base.getAsyncExecutorService
import ru.renlero.tracker.performance.NoOpTraceController
import ru.renlero.tracker.performance.TraceController
import ru.renlero.tracker.performance.TraceControllerImpl
import ru.renlero.tracker.performance.powermanager.DefaultPowerManagerRepository
import ru.renlero.tracker.performance.powermanager.HuaweiPowerManagerRepository
import ru.renlero.tracker.performance.powermanager.PowerManagerRepository
import ru.renlero.tracker.performance.powermanager.XiaomiPowerManagerRepository

@Module
internal abstract class PerformanceTracingModule {

    companion object {

        @JvmStatic
        @Provides
        @TrackerScope
        fun bindTraceController(
            impl: Lazy<TraceControllerImpl>,
            noop: Lazy<NoOpTraceController>,
            settings: TrackerSettings
        ): TraceController {
            // The enabled flag is read only when the scoped controller is first created.
            return if (settings.performanceTracingSettings.isEnabled) impl.get() else noop.get()
        }

        /**
         * This provider is unscoped, so each injection calls getAsyncExecutorService again.
         */
        @JvmStatic
        @Provides
        fun provideAsyncExecutorService(): ExecutorService = getAsyncExecutorService()

        @JvmStatic
        @Provides
        fun providePowerManagerRepository(
            xiaomiPowerManagerRepository: Lazy<XiaomiPowerManagerRepository>,
            huaweiPowerManagerRepository: Lazy<HuaweiPowerManagerRepository>,
            defaultPowerManagerRepository: Lazy<DefaultPowerManagerRepository>
        ): PowerManagerRepository {
            val deviceManufacturer = Build.MANUFACTURER
            // Xiaomi is checked before Huawei, so a manufacturer string that passes both checks
            // gets the Xiaomi repository; if neither matches, the default repository is used.
            return when {
                XiaomiPowerManagerRepository.isAvailableOnCurrentDevice(deviceManufacturer) -> xiaomiPowerManagerRepository.get()
                HuaweiPowerManagerRepository.isAvailableOnCurrentDevice(deviceManufacturer) -> huaweiPowerManagerRepository.get()
                else -> defaultPowerManagerRepository.get()
            }
        }
    }
}
