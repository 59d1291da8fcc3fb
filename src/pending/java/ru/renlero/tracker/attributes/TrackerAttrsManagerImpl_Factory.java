package ru.renlero.tracker.attributes;

import android.content.Context;

import hd.c_2;

import me.a_2;

public final class TrackerAttrsManagerImpl_Factory implements c_2<TrackerAttrsManagerImpl> {
  private final a_2<TrackerSettings> settingsProvider;
  
  private final a_2<Context> contextProvider;
  
  private final a_2<ObjectService> objectServiceProvider;
  
  /**
   * Every entry point takes context, then object service, then settings, regardless of the field
   * order.
   */
  public TrackerAttrsManagerImpl_Factory(a_2<Context> contextProvider, a_2<ObjectService> objectServiceProvider, a_2<TrackerSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.objectServiceProvider = objectServiceProvider;
    this.settingsProvider = settingsProvider;
  }
  
  public static TrackerAttrsManagerImpl_Factory create(a_2<Context> contextProvider, a_2<ObjectService> objectServiceProvider, a_2<TrackerSettings> settingsProvider) {
    return new TrackerAttrsManagerImpl_Factory(contextProvider, objectServiceProvider, settingsProvider);
  }
  
  public static TrackerAttrsManagerImpl newInstance(Context context, ObjectService objectService, TrackerSettings settings) {
    return new TrackerAttrsManagerImpl(context, objectService, settings);
  }
  
  /**
   * Each call resolves all three providers anew and builds a separate instance; callers who need a
   * single shared one must keep it themselves.
   */
  @Override
  public TrackerAttrsManagerImpl get() {
    return newInstance(this.contextProvider.get(), this.objectServiceProvider.get(), this.settingsProvider.get());
  }
}
