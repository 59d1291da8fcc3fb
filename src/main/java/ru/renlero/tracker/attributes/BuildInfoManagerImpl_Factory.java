/*
 * Dagger factory that builds a BuildInfoManagerImpl from an injected Context. The Context provider
 * is queried only when get() runs, and every get() call constructs a fresh instance through
 * newInstance rather than caching one.
 */
package ru.renlero.tracker.attributes;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuildInfoManagerImpl_Factory implements Factory<BuildInfoManagerImpl> {
  private final Provider<Context> contextProvider;
  
  public BuildInfoManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
  
  public static BuildInfoManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new BuildInfoManagerImpl_Factory(contextProvider);
  }
  
  public static BuildInfoManagerImpl newInstance(Context context) {
    return new BuildInfoManagerImpl(context);
  }
  
  @Override
  public BuildInfoManagerImpl get() {
    return newInstance(this.contextProvider.get());
  }
}
