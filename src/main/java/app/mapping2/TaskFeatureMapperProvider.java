/*
 * Builds a TaskFeatureMapper from a task state mapper, a task type mapper and feature flags,
 * asking all three sources again on each get. The two mapper sources are the shared Holder
 * providers of this package; only the feature flag source comes from the caller, so only that can
 * differ between instances.
 */
package app.mapping2;

import app.settings.FeatureFlags;

import javax.inject.Provider;

import tasks.factory.TasksModule;

public final class TaskFeatureMapperProvider implements Provider<TaskFeatureMapper> {
    public final javax.inject.Provider<TaskStateMapper> firstProvider;
    public final javax.inject.Provider<TaskTypeMapper> secondProvider;
    public final javax.inject.Provider<FeatureFlags> thirdProvider;

    /**
     * The TasksModule.FeatureFlagCheckerProvider argument serves as the FeatureFlags source.
     */
    public TaskFeatureMapperProvider(TasksModule.FeatureFlagCheckerProvider thirdProvider) {
        javax.inject.Provider<TaskStateMapper> taskStateProvider = TaskStateMapperProvider.Holder.INSTANCE;
        javax.inject.Provider<TaskTypeMapper> taskTypeProvider = TaskTypeMapperProvider.Holder.INSTANCE;
        
        this.firstProvider = taskStateProvider;
        this.secondProvider = taskTypeProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final TaskFeatureMapper get() {
        TaskStateMapper taskState = this.firstProvider.get();
        TaskTypeMapper taskType = this.secondProvider.get();
        FeatureFlags featureFlags = this.thirdProvider.get();
        
        return new TaskFeatureMapper(taskState, taskType, featureFlags);
    }
}
