package ru.renlero.tracker.attributes;

import android.content.Context;

import hd.c_2;

import me.a_2;

public final class DeviceInfoManagerImpl_Factory implements c_2<DeviceInfoManagerImpl> {
  private final a_2<TrackerSettings> settingsProvider;
  
  private final a_2<Context> contextProvider;
  
  /**
   * Context comes before settings here and in create and newInstance, even though the fields are
   * declared the other way round.
   */
  public DeviceInfoManagerImpl_Factory(a_2<Context> contextProvider, a_2<TrackerSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }
  
  public static DeviceInfoManagerImpl_Factory create(a_2<Context> contextProvider, a_2<TrackerSettings> settingsProvider) {
    return new DeviceInfoManagerImpl_Factory(contextProvider, settingsProvider);
  }
  
  public static DeviceInfoManagerImpl newInstance(Context context, TrackerSettings settings) {
    return new DeviceInfoManagerImpl(context, settings);
  }
  
  /**
   * Each call reads both providers and returns a new instance.
   */
  @Override
  public DeviceInfoManagerImpl get() {
    return newInstance(this.contextProvider.get(), this.settingsProvider.get());
  }
}
