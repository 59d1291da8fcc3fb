/*
 * Injects WorkerPreferences into an existing BaseWorker. injectMembers reads the provider once per
 * call and delegates to the static injectWorkerPreferences. The request-worker and Slack-worker
 * injectors and factory call that same setter, so every worker level sets this field in the same
 * way.
 */
package ru.renlero.flex.base.data.worker;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;

public final class BaseWorker_MembersInjector<T> implements MembersInjector<BaseWorker<T>> {
  private final Provider<WorkerPreferences> workerPreferencesProvider;

  public BaseWorker_MembersInjector(
      Provider<WorkerPreferences> workerPreferencesProvider) {
    this.workerPreferencesProvider = workerPreferencesProvider;
  }

  @Override
  public void injectMembers(BaseWorker<T> instance) {
    injectWorkerPreferences(instance, workerPreferencesProvider.get());
  }

  public static <T> MembersInjector<BaseWorker<T>> create(
      Provider<WorkerPreferences> workerPreferencesProvider) {
    return new BaseWorker_MembersInjector<T>(workerPreferencesProvider);
  }

  /**
   * Plain field assignment, so the field must be reachable from this package. A null argument is
   * stored as is.
   */
  public static <T> void injectWorkerPreferences(BaseWorker<T> instance,
      WorkerPreferences workerPreferences) {
    instance.workerPreferences = workerPreferences;
  }
}
