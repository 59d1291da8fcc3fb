/*
 * Builds WorkerPreferences for Dagger from two stored providers, a Gson and a Context. get()
 * resolves Gson first and the context second, then passes them in that order to newInstance, which
 * calls the WorkerPreferences constructor and returns a new object each time.
 */
package ru.renlero.flex.base.data.sharedpreferences;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class WorkerPreferences_Factory implements dagger.internal.Factory<WorkerPreferences> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public WorkerPreferences_Factory(Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkerPreferences get() {
    return newInstance(gsonProvider.get(), contextProvider.get());
  }

  public static WorkerPreferences_Factory create(Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new WorkerPreferences_Factory(gsonProvider, contextProvider);
  }

  /**
   * Parameter order matches the WorkerPreferences constructor, Gson before Context. Callers
   * holding both values can use it without providers.
   */
  public static WorkerPreferences newInstance(Gson gson, Context context) {
    return new WorkerPreferences(gson, context);
  }
}
