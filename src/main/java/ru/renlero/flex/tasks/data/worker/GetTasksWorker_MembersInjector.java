/*
 * Injects fields into an existing GetTasksWorker. injectMembers takes one value from each of the
 * four providers and passes the first three to the base-class injectors for WorkerPreferences,
 * Gson and user settings before it sets the worker's own TaskStateInteractor. The factory for this
 * worker calls the same static setter, so any change to that field's name or type has to stay
 * consistent across both classes.
 */
package ru.renlero.flex.tasks.data.worker;

import com.google.gson.Gson;

import dagger.MembersInjector;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;

import app.delivery3.TaskStateInteractor;

import app.settings.UserSettingsProvider;

public final class GetTasksWorker_MembersInjector implements MembersInjector<GetTasksWorker> {
    private final javax.inject.Provider<WorkerPreferences> workerPreferencesProvider;
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider;
    private final javax.inject.Provider<TaskStateInteractor> tasksDetailInteractorProvider;

    /**
     * The constructor takes the preferences, Gson, settings and interactor providers in that
     * order, and create forwards them unchanged.
     */
    public GetTasksWorker_MembersInjector(javax.inject.Provider<WorkerPreferences> provider, javax.inject.Provider<Gson> provider2, javax.inject.Provider<UserSettingsProvider> provider3, javax.inject.Provider<TaskStateInteractor> provider4) {
        this.workerPreferencesProvider = provider;
        this.gsonProvider = provider2;
        this.userPreferencesRepositoryProvider = provider3;
        this.tasksDetailInteractorProvider = provider4;
    }

    /**
     * Each call asks every provider again, so if one worker is injected twice, the values from the
     * last call win.
     */
    public void injectMembers(GetTasksWorker getTasksWorker) {
        BaseWorker_MembersInjector.injectWorkerPreferences(getTasksWorker, this.workerPreferencesProvider.get());
        BaseRequestWorker_MembersInjector.injectGson(getTasksWorker, this.gsonProvider.get());
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(getTasksWorker, this.userPreferencesRepositoryProvider.get());
        injectTasksDetailInteractor(getTasksWorker, this.tasksDetailInteractorProvider.get());
    }

    public static MembersInjector<GetTasksWorker> create(javax.inject.Provider<WorkerPreferences> provider, javax.inject.Provider<Gson> provider2, javax.inject.Provider<UserSettingsProvider> provider3, javax.inject.Provider<TaskStateInteractor> provider4) {
        return new GetTasksWorker_MembersInjector(provider, provider2, provider3, provider4);
    }

    /**
     * Assigns the field directly with no check, so a null interactor is stored as it is.
     */
    public static void injectTasksDetailInteractor(GetTasksWorker getTasksWorker, TaskStateInteractor taskStateInteractor) {
        getTasksWorker.tasksDetailInteractor = taskStateInteractor;
    }
}
