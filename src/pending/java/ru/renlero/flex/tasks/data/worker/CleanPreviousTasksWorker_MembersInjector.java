package ru.renlero.flex.tasks.data.worker;

import app.db.tasks.TaskStorage;

import gd.b_2;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.WorkerHelper;

/**
 * Fills fields on a CleanPreviousTasksWorker constructed elsewhere. It sets the same three fields,
 * in the same order, as CleanPreviousTasksWorker_Factory.get(). Keep both in step, or workers
 * built by one path lack a field.
 */
public final class CleanPreviousTasksWorker_MembersInjector implements b_2<CleanPreviousTasksWorker> {
    private final me.a_2<WorkerPreferences> workerPreferencesProvider;
    private final me.a_2<TaskStorage> tasksDaoProvider;
    private final me.a_2<WorkerHelper> workerHelperProvider;

    public CleanPreviousTasksWorker_MembersInjector(me.a_2<WorkerPreferences> provider, me.a_2<TaskStorage> provider2, me.a_2<WorkerHelper> provider3) {
        this.workerPreferencesProvider = provider;
        this.tasksDaoProvider = provider2;
        this.workerHelperProvider = provider3;
    }

    public void injectMembers(CleanPreviousTasksWorker cleanPreviousTasksWorker) {
        BaseWorker_MembersInjector.injectWorkerPreferences(cleanPreviousTasksWorker, this.workerPreferencesProvider.get());
        injectTasksDao(cleanPreviousTasksWorker, this.tasksDaoProvider.get());
        injectWorkerHelper(cleanPreviousTasksWorker, this.workerHelperProvider.get());
    }

    public static b_2<CleanPreviousTasksWorker> create(me.a_2<WorkerPreferences> provider, me.a_2<TaskStorage> provider2, me.a_2<WorkerHelper> provider3) {
        return new CleanPreviousTasksWorker_MembersInjector(provider, provider2, provider3);
    }

    /**
     * Assigns the field directly, so tasksDao must stay visible within this package. A second call
     * replaces the earlier value.
     */
    public static void injectTasksDao(CleanPreviousTasksWorker cleanPreviousTasksWorker, TaskStorage taskStorage) {
        cleanPreviousTasksWorker.tasksDao = taskStorage;
    }

    public static void injectWorkerHelper(CleanPreviousTasksWorker cleanPreviousTasksWorker, WorkerHelper workerHelper) {
        cleanPreviousTasksWorker.workerHelper = workerHelper;
    }
}
