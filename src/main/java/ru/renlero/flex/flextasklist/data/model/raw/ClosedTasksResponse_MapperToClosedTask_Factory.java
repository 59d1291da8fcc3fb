/*
 * Supplies ClosedTasksResponse.MapperToClosedTask, which wraps a single
 * ClosedTaskRaw.MapperToClosedTask. The two nested classes share a simple name but are distinct
 * types. get() pulls the inner mapper from the stored provider and passes it through newInstance
 * to the outer constructor.
 */
package ru.renlero.flex.flextasklist.data.model.raw;

import dagger.internal.Factory;

public final class ClosedTasksResponse_MapperToClosedTask_Factory implements Factory<ClosedTasksResponse.MapperToClosedTask> {

    // ----------------------------------------------------------------- Private properties

    private final javax.inject.Provider<ClosedTaskRaw.MapperToClosedTask> mapperToClosedTaskProvider;

    // ----------------------------------------------------------------- Construct methods

    public ClosedTasksResponse_MapperToClosedTask_Factory(javax.inject.Provider<ClosedTaskRaw.MapperToClosedTask> mapperToClosedTaskProvider) {
        this.mapperToClosedTaskProvider = mapperToClosedTaskProvider;
    }

    // ----------------------------------------------------------------- Implement methods

    @Override
    public ClosedTasksResponse.MapperToClosedTask get() {
        // Asks the provider again on each call, so every outer mapper gets whatever inner mapper
        // the provider returns at that moment.
        return newInstance(mapperToClosedTaskProvider.get());
    }

    // ----------------------------------------------------------------- Static methods

    public static ClosedTasksResponse_MapperToClosedTask_Factory create(javax.inject.Provider<ClosedTaskRaw.MapperToClosedTask> mapperToClosedTaskProvider) {
        // Wraps the provider without calling it.
        return new ClosedTasksResponse_MapperToClosedTask_Factory(mapperToClosedTaskProvider);
    }

    public static ClosedTasksResponse.MapperToClosedTask newInstance(ClosedTaskRaw.MapperToClosedTask mapperToClosedTask) {
        return new ClosedTasksResponse.MapperToClosedTask(mapperToClosedTask);
    }

}
