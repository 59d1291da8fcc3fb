/*
 * Dagger Factory for EventMapper: it holds one Provider per constructor argument and asks each for
 * its value whenever get is called, so every call builds a new EventMapper.
 */
package ru.renlero.tracker.sendEvent;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renlero.tracker.attributes.BuildInfoManager;
import ru.renlero.tracker.attributes.DeviceInfoManager;
import ru.renlero.tracker.attributes.TrackerAttrsManager;
import ru.renlero.tracker.performance.UserDataController;

public final class EventMapper_Factory implements Factory<EventMapper> {
  /**
   * The providers are kept in the order of EventMapper's constructor arguments.
   */
  private final Provider<Moshi> moshiProvider;

  private final Provider<TrackerAttrsManager> attrsManagerProvider;

  private final Provider<DeviceInfoManager> deviceInfoManagerProvider;

  private final Provider<BuildInfoManager> buildInfoManagerProvider;

  private final Provider<UserDataController> userDataControllerProvider;

  /**
   * Stores the providers only; nothing is resolved until get.
   */
  public EventMapper_Factory(Provider<Moshi> moshiProvider,
      Provider<TrackerAttrsManager> attrsManagerProvider,
      Provider<DeviceInfoManager> deviceInfoManagerProvider,
      Provider<BuildInfoManager> buildInfoManagerProvider,
      Provider<UserDataController> userDataControllerProvider) {
    this.moshiProvider = moshiProvider;
    this.attrsManagerProvider = attrsManagerProvider;
    this.deviceInfoManagerProvider = deviceInfoManagerProvider;
    this.buildInfoManagerProvider = buildInfoManagerProvider;
    this.userDataControllerProvider = userDataControllerProvider;
  }

  @Override
  public EventMapper get() {
    // Each call resolves all five providers afresh and returns a new EventMapper, never a cached
    // one.
    return new EventMapper(moshiProvider.get(), attrsManagerProvider.get(), deviceInfoManagerProvider.get(),
        buildInfoManagerProvider.get(), userDataControllerProvider.get());
  }

  /**
   * A static entry equal to the constructor, taking the providers in the same order.
   */
  public static EventMapper_Factory create(Provider<Moshi> moshiProvider,
      Provider<TrackerAttrsManager> attrsManagerProvider,
      Provider<DeviceInfoManager> deviceInfoManagerProvider,
      Provider<BuildInfoManager> buildInfoManagerProvider,
      Provider<UserDataController> userDataControllerProvider) {
    return new EventMapper_Factory(moshiProvider, attrsManagerProvider, deviceInfoManagerProvider,
        buildInfoManagerProvider, userDataControllerProvider);
  }
}
