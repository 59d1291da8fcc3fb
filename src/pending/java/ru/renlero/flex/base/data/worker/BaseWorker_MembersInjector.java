package ru.renlero.flex.base.data.worker;

import gd.b_2;

import me.a_2;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;

/**
 * Sets workerPreferences on a constructed BaseWorker. Subclass injectors call
 * injectWorkerPreferences directly so this field is filled in one place.
 */
public final class BaseWorker_MembersInjector<T> implements b_2<BaseWorker<T>> {
  private final a_2<WorkerPreferences> workerPreferencesProvider;

  public BaseWorker_MembersInjector(
      a_2<WorkerPreferences> workerPreferencesProvider) {
    this.workerPreferencesProvider = workerPreferencesProvider;
  }

  @Override
  public void injectMembers(BaseWorker<T> instance) {
    injectWorkerPreferences(instance, workerPreferencesProvider.get());
  }

  public static <T> b_2<BaseWorker<T>> create(
      a_2<WorkerPreferences> workerPreferencesProvider) {
    return new BaseWorker_MembersInjector<T>(workerPreferencesProvider);
  }

  public static <T> void injectWorkerPreferences(BaseWorker<T> instance,
      WorkerPreferences workerPreferences) {
    instance.workerPreferences = workerPreferences;
  }
}
