/*
 * Constructs GetTasksWorker instances for Dagger and fills in every dependency that the worker
 * does not take through its constructor. get() builds the worker from a Context and
 * WorkerParameters, then sets fields in three layers: the BaseWorker preferences, then the
 * BaseRequestWorker Gson and user settings, and finally the worker's own TaskStateInteractor. Each
 * provider is queried on every get(), so repeated calls share objects only where a binding hands
 * back the same one.
 */
package ru.renlero.flex.tasks.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import dagger.internal.Factory;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;

import app.delivery3.TaskStateInteractor;

import app.settings.UserSettingsProvider;

public final class GetTasksWorker_Factory implements Factory<GetTasksWorker> {
    private final javax.inject.Provider<Context> contextProvider;
    /**
     * Fields are declared in a different order from the constructor parameters, and only the
     * constructor and create signatures define which argument goes where.
     */
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<WorkerParameters> workerParamsProvider;
    private final javax.inject.Provider<WorkerPreferences> workerPreferencesProvider;
    private final javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider;
    private final javax.inject.Provider<TaskStateInteractor> tasksDetailInteractorProvider;

    public GetTasksWorker_Factory(javax.inject.Provider<Context> provider, javax.inject.Provider<WorkerParameters> provider2, javax.inject.Provider<WorkerPreferences> provider3, javax.inject.Provider<Gson> provider4, javax.inject.Provider<UserSettingsProvider> provider5, javax.inject.Provider<TaskStateInteractor> provider6) {
        this.contextProvider = provider;
        this.workerParamsProvider = provider2;
        this.workerPreferencesProvider = provider3;
        this.gsonProvider = provider4;
        this.userPreferencesRepositoryProvider = provider5;
        this.tasksDetailInteractorProvider = provider6;
    }

    @Override
    public GetTasksWorker get() {
        // Only the context and parameters go through the constructor, so none of the four values
        // assigned next is available inside the worker's constructor.
        GetTasksWorker newInstance = newInstance(this.contextProvider.get(), this.workerParamsProvider.get());
        // Injection runs from the most general base class down to the concrete class, which is the
        // same order GetTasksWorker_MembersInjector.injectMembers uses.
        BaseWorker_MembersInjector.injectWorkerPreferences(newInstance, this.workerPreferencesProvider.get());
        BaseRequestWorker_MembersInjector.injectGson(newInstance, this.gsonProvider.get());
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(newInstance, this.userPreferencesRepositoryProvider.get());
        GetTasksWorker_MembersInjector.injectTasksDetailInteractor(newInstance, this.tasksDetailInteractorProvider.get());
        return newInstance;
    }

    /**
     * Arguments are bound by position: context, parameters, worker preferences, Gson, user
     * settings, task state interactor.
     */
    public static GetTasksWorker_Factory create(javax.inject.Provider<Context> provider, javax.inject.Provider<WorkerParameters> provider2, javax.inject.Provider<WorkerPreferences> provider3, javax.inject.Provider<Gson> provider4, javax.inject.Provider<UserSettingsProvider> provider5, javax.inject.Provider<TaskStateInteractor> provider6) {
        return new GetTasksWorker_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Returns a worker whose four injected fields are still unset.
     */
    public static GetTasksWorker newInstance(Context context, WorkerParameters workerParameters) {
        return new GetTasksWorker(context, workerParameters);
    }
}
