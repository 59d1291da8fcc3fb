/*
 * Supplies MobileInfoProvider objects through Dagger's Factory interface, pulling a Context from
 * the stored Provider on each get call and passing it to newInstance.
 */
package ru.renlero.flex.base.data;

import android.content.Context;

import javax.inject.Provider;

public final class MobileInfoProvider_Factory implements dagger.internal.Factory<MobileInfoProvider> {
  private final Provider<Context> appContextProvider;

  public MobileInfoProvider_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public MobileInfoProvider get() {
    return newInstance(appContextProvider.get());
  }

  /**
   * Does the same as the public constructor; both only store the Provider.
   */
  public static MobileInfoProvider_Factory create(Provider<Context> appContextProvider) {
    return new MobileInfoProvider_Factory(appContextProvider);
  }

  public static MobileInfoProvider newInstance(Context appContext) {
    return new MobileInfoProvider(appContext);
  }
}
