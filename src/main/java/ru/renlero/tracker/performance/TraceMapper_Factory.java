/*
 * Produces TraceMapper objects from six providers covering user data, tracker attributes, device
 * and build info, the page container and tracker settings. The providers are only stored at
 * construction time. Get pulls one value from each and hands them to newInstance, which builds a
 * new mapper on every call.
 */
package ru.renlero.tracker.performance;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renlero.tracker.attributes.BuildInfoManager;
import ru.renlero.tracker.attributes.DeviceInfoManager;
import ru.renlero.tracker.attributes.TrackerAttrsManager;
import ru.renlero.tracker.attributes.TrackerSettings;
import ru.renlero.tracker.utils.PageContainer;

public final class TraceMapper_Factory implements Factory<TraceMapper> {
  /**
   * The providers stay unresolved in these fields, so building the factory does not build any of
   * these dependencies.
   */
  private final Provider<UserDataController> userDataControllerProvider;

  private final Provider<TrackerAttrsManager> attrsManagerProvider;

  private final Provider<DeviceInfoManager> deviceInfoManagerProvider;

  private final Provider<BuildInfoManager> buildInfoManagerProvider;

  private final Provider<PageContainer> pageContainerProvider;

  private final Provider<TrackerSettings> settingsProvider;

  public TraceMapper_Factory(Provider<UserDataController> userDataControllerProvider,
      Provider<TrackerAttrsManager> attrsManagerProvider,
      Provider<DeviceInfoManager> deviceInfoManagerProvider,
      Provider<BuildInfoManager> buildInfoManagerProvider,
      Provider<PageContainer> pageContainerProvider, Provider<TrackerSettings> settingsProvider) {
    this.userDataControllerProvider = userDataControllerProvider;
    this.attrsManagerProvider = attrsManagerProvider;
    this.deviceInfoManagerProvider = deviceInfoManagerProvider;
    this.buildInfoManagerProvider = buildInfoManagerProvider;
    this.pageContainerProvider = pageContainerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TraceMapper get() {
    // Arguments are resolved left to right, matching newInstance's parameter order; a failure in
    // one provider leaves the later ones unasked and no mapper built.
    return newInstance(userDataControllerProvider.get(), attrsManagerProvider.get(), deviceInfoManagerProvider.get(), buildInfoManagerProvider.get(), pageContainerProvider.get(), settingsProvider.get());
  }

  /**
   * Static entry equivalent to the constructor, returning a new factory each time.
   */
  public static TraceMapper_Factory create(
      Provider<UserDataController> userDataControllerProvider,
      Provider<TrackerAttrsManager> attrsManagerProvider,
      Provider<DeviceInfoManager> deviceInfoManagerProvider,
      Provider<BuildInfoManager> buildInfoManagerProvider,
      Provider<PageContainer> pageContainerProvider, Provider<TrackerSettings> settingsProvider) {
    return new TraceMapper_Factory(userDataControllerProvider, attrsManagerProvider, deviceInfoManagerProvider, buildInfoManagerProvider, pageContainerProvider, settingsProvider);
  }

  /**
   * Builds a mapper directly from ready values, skipping the providers; the six values reach the
   * TraceMapper constructor in exactly this order.
   */
  public static TraceMapper newInstance(UserDataController userDataController,
      TrackerAttrsManager attrsManager, DeviceInfoManager deviceInfoManager,
      BuildInfoManager buildInfoManager, PageContainer pageContainer, TrackerSettings settings) {
    return new TraceMapper(userDataController, attrsManager, deviceInfoManager, buildInfoManager, pageContainer, settings);
  }
}
