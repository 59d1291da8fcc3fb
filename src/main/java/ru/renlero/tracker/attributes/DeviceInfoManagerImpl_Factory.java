/*
 * Dagger factory producing DeviceInfoManagerImpl from a Context and TrackerSettings. Both
 * providers are read only inside get(), and each call builds a new manager, so this class itself
 * keeps no instance between calls.
 */
package ru.renlero.tracker.attributes;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoManagerImpl_Factory implements Factory<DeviceInfoManagerImpl> {
  private final Provider<TrackerSettings> settingsProvider;
  
  private final Provider<Context> contextProvider;
  
  /**
   * Takes the Context provider first and the settings provider second, the same order that
   * newInstance and get() use.
   */
  public DeviceInfoManagerImpl_Factory(Provider<Context> contextProvider, Provider<TrackerSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }
  
  public static DeviceInfoManagerImpl_Factory create(Provider<Context> contextProvider, Provider<TrackerSettings> settingsProvider) {
    return new DeviceInfoManagerImpl_Factory(contextProvider, settingsProvider);
  }
  
  public static DeviceInfoManagerImpl newInstance(Context context, TrackerSettings settings) {
    return new DeviceInfoManagerImpl(context, settings);
  }
  
  @Override
  public DeviceInfoManagerImpl get() {
    return newInstance(this.contextProvider.get(), this.settingsProvider.get());
  }
}
