/*
 * Builds a fully wired CleanPreviousTasksWorker for Dagger. Each get() call constructs the worker
 * from a Context and WorkerParameters, then sets its WorkerPreferences, TaskStorage and
 * WorkerHelper fields through the static setters of the members injectors. The five providers are
 * captured once at construction and asked for a value again on every get(), so whether two workers
 * share an object depends on how that provider is bound.
 */
package ru.renlero.flex.tasks.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.db.tasks.TaskStorage;

import dagger.internal.Factory;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.WorkerHelper;

public final class CleanPreviousTasksWorker_Factory implements Factory<CleanPreviousTasksWorker> {
    /**
     * Providers are kept in the order the constructor receives them, and create takes them in that
     * same order: context, parameters, preferences, storage, helper.
     */
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<WorkerParameters> workerParamsProvider;
    private final javax.inject.Provider<WorkerPreferences> workerPreferencesProvider;
    private final javax.inject.Provider<TaskStorage> tasksDaoProvider;
    private final javax.inject.Provider<WorkerHelper> workerHelperProvider;

    public CleanPreviousTasksWorker_Factory(javax.inject.Provider<Context> provider, javax.inject.Provider<WorkerParameters> provider2, javax.inject.Provider<WorkerPreferences> provider3, javax.inject.Provider<TaskStorage> provider4, javax.inject.Provider<WorkerHelper> provider5) {
        this.contextProvider = provider;
        this.workerParamsProvider = provider2;
        this.workerPreferencesProvider = provider3;
        this.tasksDaoProvider = provider4;
        this.workerHelperProvider = provider5;
    }

    @Override
    public CleanPreviousTasksWorker get() {
        // Only the context and parameters pass through the constructor, so the worker's
        // constructor cannot use the three values assigned below.
        CleanPreviousTasksWorker newInstance = newInstance(this.contextProvider.get(), this.workerParamsProvider.get());
        // The base-class field is set before the subclass fields, which is the same order that
        // CleanPreviousTasksWorker_MembersInjector.injectMembers uses.
        BaseWorker_MembersInjector.injectWorkerPreferences(newInstance, this.workerPreferencesProvider.get());
        CleanPreviousTasksWorker_MembersInjector.injectTasksDao(newInstance, this.tasksDaoProvider.get());
        CleanPreviousTasksWorker_MembersInjector.injectWorkerHelper(newInstance, this.workerHelperProvider.get());
        return newInstance;
    }

    public static CleanPreviousTasksWorker_Factory create(javax.inject.Provider<Context> provider, javax.inject.Provider<WorkerParameters> provider2, javax.inject.Provider<WorkerPreferences> provider3, javax.inject.Provider<TaskStorage> provider4, javax.inject.Provider<WorkerHelper> provider5) {
        return new CleanPreviousTasksWorker_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Returns a worker whose injected fields are still unset, so a caller using this directly must
     * assign them before the worker runs.
     */
    public static CleanPreviousTasksWorker newInstance(Context context, WorkerParameters workerParameters) {
        return new CleanPreviousTasksWorker(context, workerParameters);
    }
}
