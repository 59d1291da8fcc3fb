/*
 * Supplies TasksResponseRaw.MapperToTaskResponse from a TaskRaw.MapperToTaskEntity and a
 * ShiftRaw.MapperToShift. get() draws one of each from the stored providers and passes them, task
 * mapper first, through newInstance to the constructor. Both dependencies have factories in this
 * package, which places this one above them: the task-entity mapper in turn needs five mappers,
 * while the shift mapper needs none.
 */
package ru.renlero.flex.flextasklist.data.model.raw;

import dagger.internal.Factory;

public final class TasksResponseRaw_MapperToTaskResponse_Factory implements Factory<TasksResponseRaw.MapperToTaskResponse> {

    // ----------------------------------------------------------------- Private properties

    private final javax.inject.Provider<TaskRaw.MapperToTaskEntity> mapperToTaskEntityProvider;
    private final javax.inject.Provider<ShiftRaw.MapperToShift>     mapperToShiftProvider;

    // ----------------------------------------------------------------- Construct methods

    public TasksResponseRaw_MapperToTaskResponse_Factory(javax.inject.Provider<TaskRaw.MapperToTaskEntity> mapperToTaskEntityProvider,
                                                         javax.inject.Provider<ShiftRaw.MapperToShift> mapperToShiftProvider) {
        this.mapperToTaskEntityProvider = mapperToTaskEntityProvider;
        this.mapperToShiftProvider = mapperToShiftProvider;
    }

    // ----------------------------------------------------------------- Implement methods

    @Override
    public TasksResponseRaw.MapperToTaskResponse get() {
        // The task provider is called before the shift provider, and each call returns a new
        // response mapper.
        return newInstance(mapperToTaskEntityProvider.get(), mapperToShiftProvider.get());
    }

    // ----------------------------------------------------------------- Static methods

    public static TasksResponseRaw_MapperToTaskResponse_Factory create(javax.inject.Provider<TaskRaw.MapperToTaskEntity> mapperToTaskEntityProvider,
                                                                       javax.inject.Provider<ShiftRaw.MapperToShift> mapperToShiftProvider) {
        return new TasksResponseRaw_MapperToTaskResponse_Factory(mapperToTaskEntityProvider, mapperToShiftProvider);
    }

    /**
     * The two parameter types differ, so the compiler checks the argument order.
     */
    public static TasksResponseRaw.MapperToTaskResponse newInstance(TaskRaw.MapperToTaskEntity mapperToTaskEntity,
                                                                    ShiftRaw.MapperToShift mapperToShift) {
        return new TasksResponseRaw.MapperToTaskResponse(mapperToTaskEntity, mapperToShift);
    }

}
