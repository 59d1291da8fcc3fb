/*
 * Makes WorkerHelper objects for Dagger from a WorkManager provider and a WorkerPreferences
 * provider. get() resolves both, WorkManager first, and passes them to newInstance, which calls
 * the WorkerHelper constructor, so each call yields a new helper.
 */
package ru.renlero.flex.base.data.worker;

import androidx.work.WorkManager;

import javax.inject.Provider;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;

public final class WorkerHelper_Factory implements dagger.internal.Factory<WorkerHelper> {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<WorkerPreferences> workerPreferencesProvider;

  public WorkerHelper_Factory(Provider<WorkManager> workManagerProvider,
      Provider<WorkerPreferences> workerPreferencesProvider) {
    this.workManagerProvider = workManagerProvider;
    this.workerPreferencesProvider = workerPreferencesProvider;
  }

  @Override
  public WorkerHelper get() {
    return newInstance(workManagerProvider.get(), workerPreferencesProvider.get());
  }

  public static WorkerHelper_Factory create(Provider<WorkManager> workManagerProvider,
      Provider<WorkerPreferences> workerPreferencesProvider) {
    return new WorkerHelper_Factory(workManagerProvider, workerPreferencesProvider);
  }

  /**
   * Static path for callers holding both objects. It performs no checks, so its arguments reach
   * the WorkerHelper constructor unchanged.
   */
  public static WorkerHelper newInstance(WorkManager workManager,
      WorkerPreferences workerPreferences) {
    return new WorkerHelper(workManager, workerPreferences);
  }
}
