/*
 * Creates TaskEventWorker instances for Dagger by constructing the worker from a Context and
 * WorkerParameters and then assigning five more dependencies. Preferences come through the
 * BaseWorker injector, Gson and user settings through the BaseRequestWorker injector, and the
 * TasksApi and CancellationTaskHandler through TaskEventWorker_MembersInjector. The seven
 * providers are fixed at construction and each one is queried once per get() call, so every new
 * worker receives whatever its bindings supply at that moment.
 */
package ru.renlero.flex.tasks.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import dagger.internal.Factory;

import app.tasks2.CancellationTaskHandler;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.tasks.data.TasksApi;

import app.settings.UserSettingsProvider;

public final class TaskEventWorker_Factory implements Factory<TaskEventWorker> {
    private final javax.inject.Provider<Context> contextProvider;
    /**
     * Field declaration order differs from constructor order, and the seven providers are wired by
     * their position in the constructor.
     */
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<TasksApi> tasksApiProvider;
    private final javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider;
    private final javax.inject.Provider<WorkerParameters> workerParamsProvider;
    private final javax.inject.Provider<WorkerPreferences> workerPreferencesProvider;
    private final javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

    /**
     * Arguments are bound by position: context, parameters, preferences, Gson, settings, TasksApi,
     * cancellation handler, and create uses the same order.
     */
    public TaskEventWorker_Factory(javax.inject.Provider<Context> provider, javax.inject.Provider<WorkerParameters> provider2, javax.inject.Provider<WorkerPreferences> provider3, javax.inject.Provider<Gson> provider4, javax.inject.Provider<UserSettingsProvider> provider5, javax.inject.Provider<TasksApi> provider6, javax.inject.Provider<CancellationTaskHandler> provider7) {
        this.contextProvider = provider;
        this.workerParamsProvider = provider2;
        this.workerPreferencesProvider = provider3;
        this.gsonProvider = provider4;
        this.userPreferencesRepositoryProvider = provider5;
        this.tasksApiProvider = provider6;
        this.cancellationTaskHandlerProvider = provider7;
    }

    @Override
    public TaskEventWorker get() {
        // The worker is built with only its constructor arguments, and its remaining fields are
        // unset until the following assignments run.
        TaskEventWorker newInstance = newInstance(this.contextProvider.get(), this.workerParamsProvider.get());
        BaseWorker_MembersInjector.injectWorkerPreferences(newInstance, this.workerPreferencesProvider.get());
        BaseRequestWorker_MembersInjector.injectGson(newInstance, this.gsonProvider.get());
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(newInstance, this.userPreferencesRepositoryProvider.get());
        // The worker's own fields are set last, after both base-class layers, in the same order
        // that injectMembers in the members injector uses.
        TaskEventWorker_MembersInjector.injectTasksApi(newInstance, this.tasksApiProvider.get());
        TaskEventWorker_MembersInjector.injectCancellationTaskHandler(newInstance, this.cancellationTaskHandlerProvider.get());
        return newInstance;
    }

    public static TaskEventWorker_Factory create(javax.inject.Provider<Context> provider, javax.inject.Provider<WorkerParameters> provider2, javax.inject.Provider<WorkerPreferences> provider3, javax.inject.Provider<Gson> provider4, javax.inject.Provider<UserSettingsProvider> provider5, javax.inject.Provider<TasksApi> provider6, javax.inject.Provider<CancellationTaskHandler> provider7) {
        return new TaskEventWorker_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Returns a worker with none of its five injected fields assigned.
     */
    public static TaskEventWorker newInstance(Context context, WorkerParameters workerParameters) {
        return new TaskEventWorker(context, workerParameters);
    }
}
