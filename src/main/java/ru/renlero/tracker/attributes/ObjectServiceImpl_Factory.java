/*
 * Dagger factory building ObjectServiceImpl from a Context and a Moshi instance. get() fetches
 * both from their providers at call time and returns a newly constructed service on each call;
 * newInstance lets callers that already hold both values skip the providers.
 */
package ru.renlero.tracker.attributes;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.squareup.moshi.Moshi;

public final class ObjectServiceImpl_Factory implements Factory<ObjectServiceImpl> {
  private final Provider<Moshi> moshiProvider;
  
  private final Provider<Context> contextProvider;
  
  public ObjectServiceImpl_Factory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }
  
  public static ObjectServiceImpl_Factory create(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    return new ObjectServiceImpl_Factory(contextProvider, moshiProvider);
  }
  
  /**
   * Static, so it needs no factory instance when both values are already at hand.
   */
  public static ObjectServiceImpl newInstance(Context context, Moshi moshi) {
    return new ObjectServiceImpl(context, moshi);
  }
  
  @Override
  public ObjectServiceImpl get() {
    return newInstance(this.contextProvider.get(), this.moshiProvider.get());
  }
}
