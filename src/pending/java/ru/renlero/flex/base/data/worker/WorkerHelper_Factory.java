package ru.renlero.flex.base.data.worker;

import androidx.work.WorkManager;

import me.a_2;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;

/**
 * Builds WorkerHelper from a WorkManager and the worker preference store. Every get() makes a new
 * helper from whatever instances the two providers hand out at that moment.
 */
public final class WorkerHelper_Factory implements hd.c_2<WorkerHelper> {
  private final a_2<WorkManager> workManagerProvider;

  private final a_2<WorkerPreferences> workerPreferencesProvider;

  public WorkerHelper_Factory(a_2<WorkManager> workManagerProvider,
      a_2<WorkerPreferences> workerPreferencesProvider) {
    this.workManagerProvider = workManagerProvider;
    this.workerPreferencesProvider = workerPreferencesProvider;
  }

  @Override
  public WorkerHelper get() {
    return newInstance(workManagerProvider.get(), workerPreferencesProvider.get());
  }

  public static WorkerHelper_Factory create(a_2<WorkManager> workManagerProvider,
      a_2<WorkerPreferences> workerPreferencesProvider) {
    return new WorkerHelper_Factory(workManagerProvider, workerPreferencesProvider);
  }

  public static WorkerHelper newInstance(WorkManager workManager,
      WorkerPreferences workerPreferences) {
    return new WorkerHelper(workManager, workerPreferences);
  }
}
