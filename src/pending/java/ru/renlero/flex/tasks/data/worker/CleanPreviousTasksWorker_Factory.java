package ru.renlero.flex.tasks.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.db.tasks.TaskStorage;

import hd.c_2;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.WorkerHelper;

/**
 * Each get() call builds a new CleanPreviousTasksWorker and asks every provider for a fresh value.
 * Nothing is cached between calls.
 */
public final class CleanPreviousTasksWorker_Factory implements c_2<CleanPreviousTasksWorker> {
    private final me.a_2<Context> contextProvider;
    private final me.a_2<WorkerParameters> workerParamsProvider;
    private final me.a_2<WorkerPreferences> workerPreferencesProvider;
    private final me.a_2<TaskStorage> tasksDaoProvider;
    private final me.a_2<WorkerHelper> workerHelperProvider;

    public CleanPreviousTasksWorker_Factory(me.a_2<Context> provider, me.a_2<WorkerParameters> provider2, me.a_2<WorkerPreferences> provider3, me.a_2<TaskStorage> provider4, me.a_2<WorkerHelper> provider5) {
        this.contextProvider = provider;
        this.workerParamsProvider = provider2;
        this.workerPreferencesProvider = provider3;
        this.tasksDaoProvider = provider4;
        this.workerHelperProvider = provider5;
    }

    @Override
    public CleanPreviousTasksWorker get() {
        // Fields are set only after the constructor returns, so the constructor sees none of them.
        // Order runs from the base class down: worker preferences first, then tasksDao and
        // workerHelper.
        CleanPreviousTasksWorker newInstance = newInstance(this.contextProvider.get(), this.workerParamsProvider.get());
        BaseWorker_MembersInjector.injectWorkerPreferences(newInstance, this.workerPreferencesProvider.get());
        CleanPreviousTasksWorker_MembersInjector.injectTasksDao(newInstance, this.tasksDaoProvider.get());
        CleanPreviousTasksWorker_MembersInjector.injectWorkerHelper(newInstance, this.workerHelperProvider.get());
        return newInstance;
    }

    public static CleanPreviousTasksWorker_Factory create(me.a_2<Context> provider, me.a_2<WorkerParameters> provider2, me.a_2<WorkerPreferences> provider3, me.a_2<TaskStorage> provider4, me.a_2<WorkerHelper> provider5) {
        return new CleanPreviousTasksWorker_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Constructs only. A worker made here keeps its injected fields unset until the steps in get()
     * or the members injector fill them.
     */
    public static CleanPreviousTasksWorker newInstance(Context context, WorkerParameters workerParameters) {
        return new CleanPreviousTasksWorker(context, workerParameters);
    }
}
