package ru.renlero.tracker.attributes;

import android.content.Context;

import hd.c_2;

import me.a_2;

public final class BuildInfoManagerImpl_Factory implements c_2<BuildInfoManagerImpl> {
  private final a_2<Context> contextProvider;
  
  public BuildInfoManagerImpl_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
  
  public static BuildInfoManagerImpl_Factory create(a_2<Context> contextProvider) {
    return new BuildInfoManagerImpl_Factory(contextProvider);
  }
  
  public static BuildInfoManagerImpl newInstance(Context context) {
    return new BuildInfoManagerImpl(context);
  }
  
  /**
   * Each call reads the context provider again and builds a new BuildInfoManagerImpl; this factory
   * keeps no instance.
   */
  @Override
  public BuildInfoManagerImpl get() {
    return newInstance(this.contextProvider.get());
  }
}
