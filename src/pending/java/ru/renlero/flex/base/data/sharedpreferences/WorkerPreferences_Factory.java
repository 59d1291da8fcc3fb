package ru.renlero.flex.base.data.sharedpreferences;

import android.content.Context;

import com.google.gson.Gson;

import me.a_2;

/**
 * Builds WorkerPreferences from a Gson and a context. Unlike the other preference factories, the
 * Gson comes first. Every get() makes a new instance.
 */
public final class WorkerPreferences_Factory implements hd.c_2<WorkerPreferences> {
  private final a_2<Gson> gsonProvider;

  private final a_2<Context> contextProvider;

  public WorkerPreferences_Factory(a_2<Gson> gsonProvider,
      a_2<Context> contextProvider) {
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkerPreferences get() {
    return newInstance(gsonProvider.get(), contextProvider.get());
  }

  public static WorkerPreferences_Factory create(a_2<Gson> gsonProvider,
      a_2<Context> contextProvider) {
    return new WorkerPreferences_Factory(gsonProvider, contextProvider);
  }

  public static WorkerPreferences newInstance(Gson gson, Context context) {
    return new WorkerPreferences(gson, context);
  }
}
