/*
 * Dagger factory creating TrackerAttrsManagerImpl from a Context, an ObjectService and
 * TrackerSettings. The ObjectService is requested through its interface type, so whichever binding
 * supplies that type is used here; get() reads all three providers at call time and constructs a
 * new manager each time.
 */
package ru.renlero.tracker.attributes;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerAttrsManagerImpl_Factory implements Factory<TrackerAttrsManagerImpl> {
  private final Provider<TrackerSettings> settingsProvider;
  
  private final Provider<Context> contextProvider;
  
  private final Provider<ObjectService> objectServiceProvider;
  
  /**
   * Providers arrive as context, object service, settings; this order, not the field declaration
   * order, is the one create, newInstance and the TrackerAttrsManagerImpl constructor share.
   */
  public TrackerAttrsManagerImpl_Factory(Provider<Context> contextProvider, Provider<ObjectService> objectServiceProvider, Provider<TrackerSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.objectServiceProvider = objectServiceProvider;
    this.settingsProvider = settingsProvider;
  }
  
  public static TrackerAttrsManagerImpl_Factory create(Provider<Context> contextProvider, Provider<ObjectService> objectServiceProvider, Provider<TrackerSettings> settingsProvider) {
    return new TrackerAttrsManagerImpl_Factory(contextProvider, objectServiceProvider, settingsProvider);
  }
  
  public static TrackerAttrsManagerImpl newInstance(Context context, ObjectService objectService, TrackerSettings settings) {
    return new TrackerAttrsManagerImpl(context, objectService, settings);
  }
  
  @Override
  public TrackerAttrsManagerImpl get() {
    return newInstance(this.contextProvider.get(), this.objectServiceProvider.get(), this.settingsProvider.get());
  }
}
