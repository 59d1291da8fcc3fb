/*
 * Dagger factory for TrackerUserManagerImpl that holds one provider per dependency. Each get()
 * call pulls the user DAO, attributes manager, build info manager and device info manager from
 * those providers and passes them to newInstance, which calls the constructor. The static create
 * method only wraps the four providers. Nothing is cached, so every get() yields a fresh manager.
 */
package ru.renlero.tracker.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renlero.tracker.attributes.BuildInfoManager;
import ru.renlero.tracker.attributes.DeviceInfoManager;
import ru.renlero.tracker.attributes.TrackerAttrsManager;
import ru.renlero.tracker.db.daos.UserDao;

public final class TrackerUserManagerImpl_Factory implements Factory<TrackerUserManagerImpl> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<TrackerAttrsManager> attrsManagerProvider;

  private final Provider<BuildInfoManager> buildInfoManagerProvider;

  private final Provider<DeviceInfoManager> deviceInfoManagerProvider;

  public TrackerUserManagerImpl_Factory(
      Provider<UserDao> userDaoProvider,
      Provider<TrackerAttrsManager> attrsManagerProvider,
      Provider<BuildInfoManager> buildInfoManagerProvider,
      Provider<DeviceInfoManager> deviceInfoManagerProvider) {
    this.userDaoProvider = userDaoProvider;
    this.attrsManagerProvider = attrsManagerProvider;
    this.buildInfoManagerProvider = buildInfoManagerProvider;
    this.deviceInfoManagerProvider = deviceInfoManagerProvider;
  }

  @Override
  public TrackerUserManagerImpl get() {
    // Providers are read in constructor order and queried anew on each call, so how the
    // dependencies are scoped is decided by the providers, not by this factory.
    return newInstance(userDaoProvider.get(), attrsManagerProvider.get(), buildInfoManagerProvider.get(), deviceInfoManagerProvider.get());
  }

  public static TrackerUserManagerImpl_Factory create(
      Provider<UserDao> userDaoProvider, Provider<TrackerAttrsManager> attrsManagerProvider,
      Provider<BuildInfoManager> buildInfoManagerProvider,
      Provider<DeviceInfoManager> deviceInfoManagerProvider) {
    return new TrackerUserManagerImpl_Factory(userDaoProvider, attrsManagerProvider, buildInfoManagerProvider, deviceInfoManagerProvider);
  }

  /**
   * Lets callers that already hold the four objects build the manager without going through
   * providers.
   */
  public static TrackerUserManagerImpl newInstance(UserDao userDao, TrackerAttrsManager attrsManager, BuildInfoManager buildInfoManager, DeviceInfoManager deviceInfoManager) {
    return new TrackerUserManagerImpl(userDao, attrsManager, buildInfoManager, deviceInfoManager);
  }
}
