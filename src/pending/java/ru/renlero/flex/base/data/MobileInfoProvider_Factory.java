package ru.renlero.flex.base.data;

import android.content.Context;

import me.a_2;

/**
 * Builds a MobileInfoProvider from the held context source. Each get() creates a new provider.
 */
public final class MobileInfoProvider_Factory implements hd.c_2<MobileInfoProvider> {
  private final a_2<Context> appContextProvider;

  public MobileInfoProvider_Factory(a_2<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public MobileInfoProvider get() {
    // The context is fetched again on every call.
    return newInstance(appContextProvider.get());
  }

  public static MobileInfoProvider_Factory create(a_2<Context> appContextProvider) {
    return new MobileInfoProvider_Factory(appContextProvider);
  }

  public static MobileInfoProvider newInstance(Context appContext) {
    return new MobileInfoProvider(appContext);
  }
}
