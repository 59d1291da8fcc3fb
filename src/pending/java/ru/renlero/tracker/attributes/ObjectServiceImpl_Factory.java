package ru.renlero.tracker.attributes;

import android.content.Context;

import hd.c_2;

import me.a_2;

import xc.e0_2;

public final class ObjectServiceImpl_Factory implements c_2<ObjectServiceImpl> {
  private final a_2<e0_2> moshiProvider;
  
  private final a_2<Context> contextProvider;
  
  /**
   * Context is taken first, then the moshi provider, matching newInstance.
   */
  public ObjectServiceImpl_Factory(a_2<Context> contextProvider, a_2<e0_2> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }
  
  public static ObjectServiceImpl_Factory create(a_2<Context> contextProvider, a_2<e0_2> moshiProvider) {
    return new ObjectServiceImpl_Factory(contextProvider, moshiProvider);
  }
  
  public static ObjectServiceImpl newInstance(Context context, e0_2 moshi) {
    return new ObjectServiceImpl(context, moshi);
  }
  
  /**
   * A new ObjectServiceImpl is built per call from the current provider values.
   */
  @Override
  public ObjectServiceImpl get() {
    return newInstance(this.contextProvider.get(), this.moshiProvider.get());
  }
}
