/*
 * Tells Dagger which implementation to supply for each tracker interface, so injecting an
 * interface yields its Impl class.
 */
package ru.renlero.tracker.di

import dagger.Binds
import dagger.Module
import ru.renlero.tracker.attributes.BuildInfoManager
import ru.renlero.tracker.attributes.BuildInfoManagerImpl
import ru.renlero.tracker.attributes.DeviceInfoManager
import ru.renlero.tracker.attributes.DeviceInfoManagerImpl
import ru.renlero.tracker.attributes.TrackerAttrsManager
import ru.renlero.tracker.attributes.TrackerAttrsManagerImpl
import ru.renlero.tracker.debug.DebuggableStorage
import ru.renlero.tracker.debug.DebuggableStorageImpl
import ru.renlero.tracker.sendEvent.EventManager
import ru.renlero.tracker.sendEvent.EventManagerImpl
import ru.renlero.tracker.user.TrackerUserManager
import ru.renlero.tracker.user.TrackerUserManagerImpl

/**
 * The tracker's interfaces bound to their implementations, each one per component.
 */
@Module
internal abstract class FactoryModule {
    @Binds @TrackerScope abstract fun bindTrackerAttributes(impl: TrackerAttrsManagerImpl): TrackerAttrsManager
    @Binds @TrackerScope abstract fun bindDeviceInfoManager(impl: DeviceInfoManagerImpl): DeviceInfoManager
    @Binds @TrackerScope abstract fun bindBuildInfoManager(impl: BuildInfoManagerImpl): BuildInfoManager
    @Binds @TrackerScope abstract fun bindUserManager(impl: TrackerUserManagerImpl): TrackerUserManager
    @Binds @TrackerScope abstract fun bindEventManager(impl: EventManagerImpl): EventManager
    @Binds @TrackerScope abstract fun bindDebuggableStorage(impl: DebuggableStorageImpl): DebuggableStorage
}
