/*
 * Sets the injected fields on a TaskEventWorker that already exists. injectMembers asks each of
 * the five providers for a value and assigns the base-class preferences first, then Gson and user
 * settings, then the TasksApi and the CancellationTaskHandler. TaskEventWorker_Factory shares the
 * two static setters for the worker's own fields and calls them in the same order after it
 * constructs the worker.
 */
package ru.renlero.flex.tasks.data.worker;

import com.google.gson.Gson;

import dagger.MembersInjector;

import app.tasks2.CancellationTaskHandler;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.tasks.data.TasksApi;

import app.settings.UserSettingsProvider;

public final class TaskEventWorker_MembersInjector implements MembersInjector<TaskEventWorker> {
    private final javax.inject.Provider<WorkerPreferences> workerPreferencesProvider;
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<TasksApi> tasksApiProvider;
    private final javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider;
    private final javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

    /**
     * Arguments are taken in the order preferences, Gson, settings, TasksApi, handler, which
     * differs from the field declaration order, and create forwards them unchanged.
     */
    public TaskEventWorker_MembersInjector(javax.inject.Provider<WorkerPreferences> provider, javax.inject.Provider<Gson> provider2, javax.inject.Provider<UserSettingsProvider> provider3, javax.inject.Provider<TasksApi> provider4, javax.inject.Provider<CancellationTaskHandler> provider5) {
        this.workerPreferencesProvider = provider;
        this.gsonProvider = provider2;
        this.userPreferencesRepositoryProvider = provider3;
        this.tasksApiProvider = provider4;
        this.cancellationTaskHandlerProvider = provider5;
    }

    /**
     * Each call queries every provider again, so injecting one worker twice replaces all five
     * fields with the latest values.
     */
    public void injectMembers(TaskEventWorker taskEventWorker) {
        BaseWorker_MembersInjector.injectWorkerPreferences(taskEventWorker, this.workerPreferencesProvider.get());
        BaseRequestWorker_MembersInjector.injectGson(taskEventWorker, this.gsonProvider.get());
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(taskEventWorker, this.userPreferencesRepositoryProvider.get());
        injectTasksApi(taskEventWorker, this.tasksApiProvider.get());
        injectCancellationTaskHandler(taskEventWorker, this.cancellationTaskHandlerProvider.get());
    }

    public static MembersInjector<TaskEventWorker> create(javax.inject.Provider<WorkerPreferences> provider, javax.inject.Provider<Gson> provider2, javax.inject.Provider<UserSettingsProvider> provider3, javax.inject.Provider<TasksApi> provider4, javax.inject.Provider<CancellationTaskHandler> provider5) {
        return new TaskEventWorker_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Writes the field with no null check, and the field must be reachable from this package.
     */
    public static void injectCancellationTaskHandler(TaskEventWorker taskEventWorker, CancellationTaskHandler cancellationTaskHandler) {
        taskEventWorker.cancellationTaskHandler = cancellationTaskHandler;
    }

    /**
     * Same direct assignment for the API field, and the factory also uses it.
     */
    public static void injectTasksApi(TaskEventWorker taskEventWorker, TasksApi tasksApi) {
        taskEventWorker.tasksApi = tasksApi;
    }
}
