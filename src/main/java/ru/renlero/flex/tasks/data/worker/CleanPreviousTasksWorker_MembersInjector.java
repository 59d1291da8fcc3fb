/*
 * Fills the injectable fields of a CleanPreviousTasksWorker that has already been constructed.
 * injectMembers pulls one value from each provider and assigns the base WorkerPreferences field
 * first, then the task storage and worker helper fields. CleanPreviousTasksWorker_Factory.get
 * reuses the static inject methods, so both paths set the same fields in the same order.
 */
package ru.renlero.flex.tasks.data.worker;

import app.db.tasks.TaskStorage;

import dagger.MembersInjector;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.WorkerHelper;

public final class CleanPreviousTasksWorker_MembersInjector implements MembersInjector<CleanPreviousTasksWorker> {
    private final javax.inject.Provider<WorkerPreferences> workerPreferencesProvider;
    private final javax.inject.Provider<TaskStorage> tasksDaoProvider;
    private final javax.inject.Provider<WorkerHelper> workerHelperProvider;

    public CleanPreviousTasksWorker_MembersInjector(javax.inject.Provider<WorkerPreferences> provider, javax.inject.Provider<TaskStorage> provider2, javax.inject.Provider<WorkerHelper> provider3) {
        this.workerPreferencesProvider = provider;
        this.tasksDaoProvider = provider2;
        this.workerHelperProvider = provider3;
    }

    /**
     * Every call asks each provider again, so injecting the same worker twice overwrites its
     * fields with the values returned at that time.
     */
    public void injectMembers(CleanPreviousTasksWorker cleanPreviousTasksWorker) {
        BaseWorker_MembersInjector.injectWorkerPreferences(cleanPreviousTasksWorker, this.workerPreferencesProvider.get());
        injectTasksDao(cleanPreviousTasksWorker, this.tasksDaoProvider.get());
        injectWorkerHelper(cleanPreviousTasksWorker, this.workerHelperProvider.get());
    }

    public static MembersInjector<CleanPreviousTasksWorker> create(javax.inject.Provider<WorkerPreferences> provider, javax.inject.Provider<TaskStorage> provider2, javax.inject.Provider<WorkerHelper> provider3) {
        return new CleanPreviousTasksWorker_MembersInjector(provider, provider2, provider3);
    }

    /**
     * Writes the field directly, so tasksDao must be visible to this package, and no null check is
     * made on the stored value.
     */
    public static void injectTasksDao(CleanPreviousTasksWorker cleanPreviousTasksWorker, TaskStorage taskStorage) {
        cleanPreviousTasksWorker.tasksDao = taskStorage;
    }

    /**
     * Plain field assignment, also shared with the factory, with no check on the value passed in.
     */
    public static void injectWorkerHelper(CleanPreviousTasksWorker cleanPreviousTasksWorker, WorkerHelper workerHelper) {
        cleanPreviousTasksWorker.workerHelper = workerHelper;
    }
}
