package app.di.worker;

import app.db.tasks.TaskStorage;
import app.mapping2.TaskMapperBundle;

import dagger.internal.Factory;

import ru.renlero.flex.base.data.worker.WorkerHelper;

import tracking.location.impl.TrackingPreferences;

/**
 * All four dependencies are injected. Each get() pulls a value from every provider and builds a
 * new TrackingDependencies.
 */
public final class WorkerTaskFactory implements Factory<TrackingDependencies> {
    public final javax.inject.Provider<TaskStorage> taskProvider;
    public final javax.inject.Provider<WorkerHelper> workerHelperProvider;
    public final javax.inject.Provider<TaskMapperBundle> storageProvider;
    public final javax.inject.Provider<TrackingPreferences> clockProvider;

    public WorkerTaskFactory(javax.inject.Provider<TaskStorage> taskProvider, javax.inject.Provider<WorkerHelper> workerHelperProvider, javax.inject.Provider<TaskMapperBundle> storageProvider, javax.inject.Provider<TrackingPreferences> clockProvider) {
        this.taskProvider = taskProvider;
        this.workerHelperProvider = workerHelperProvider;
        this.storageProvider = storageProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public TrackingDependencies get() {
        // The argument order follows the TrackingDependencies constructor: task storage, worker
        // helper, mapper bundle, tracking preferences.
        return new TrackingDependencies(this.taskProvider.get(), this.workerHelperProvider.get(), this.storageProvider.get(), this.clockProvider.get());
    }
}
