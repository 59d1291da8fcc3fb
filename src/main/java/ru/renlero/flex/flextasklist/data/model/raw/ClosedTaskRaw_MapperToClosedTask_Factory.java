/*
 * Supplies ClosedTaskRaw.MapperToClosedTask objects built from three collaborators: an
 * AddressRaw.MapperToAddress, a TaskStateMapper and a TaskTypeMapper. One provider is stored per
 * collaborator. get() draws a value from each and passes them through newInstance to the mapper's
 * constructor in that fixed order. Because Dagger's Factory is itself a Provider, an
 * AddressRaw_MapperToAddress_Factory fits the first slot.
 */
package ru.renlero.flex.flextasklist.data.model.raw;

import dagger.internal.Factory;

import app.task.mapper.TaskStateMapper;
import app.task.mapper.TaskTypeMapper;

public final class ClosedTaskRaw_MapperToClosedTask_Factory implements Factory<ClosedTaskRaw.MapperToClosedTask> {

    // ----------------------------------------------------------------- Private properties

    private final javax.inject.Provider<AddressRaw.MapperToAddress> mapperToAddressProvider;
    private final javax.inject.Provider<TaskStateMapper>            taskStateMapperProvider;
    private final javax.inject.Provider<TaskTypeMapper>             taskTypeMapperProvider;

    // ----------------------------------------------------------------- Construct methods

    public ClosedTaskRaw_MapperToClosedTask_Factory(javax.inject.Provider<AddressRaw.MapperToAddress> mapperToAddressProvider,
                                                    javax.inject.Provider<TaskStateMapper> taskStateMapperProvider,
                                                    javax.inject.Provider<TaskTypeMapper> taskTypeMapperProvider) {
        // The providers are stored without being called, so building this factory resolves none of
        // its dependencies.
        this.mapperToAddressProvider = mapperToAddressProvider;
        this.taskStateMapperProvider = taskStateMapperProvider;
        this.taskTypeMapperProvider = taskTypeMapperProvider;
    }

    // ----------------------------------------------------------------- Implement methods

    @Override
    public ClosedTaskRaw.MapperToClosedTask get() {
        // Arguments are evaluated left to right, so the address, state and type providers are each
        // called once, in that order. Every call yields a new mapper.
        return newInstance(mapperToAddressProvider.get(), taskStateMapperProvider.get(), taskTypeMapperProvider.get());
    }

    // ----------------------------------------------------------------- Static methods

    public static ClosedTaskRaw_MapperToClosedTask_Factory create(javax.inject.Provider<AddressRaw.MapperToAddress> mapperToAddressProvider,
                                                                  javax.inject.Provider<TaskStateMapper> taskStateMapperProvider,
                                                                  javax.inject.Provider<TaskTypeMapper> taskTypeMapperProvider) {
        return new ClosedTaskRaw_MapperToClosedTask_Factory(mapperToAddressProvider, taskStateMapperProvider, taskTypeMapperProvider);
    }

    /**
     * The three parameter types all differ, so passing them in the wrong order fails to compile
     * rather than silently swapping roles.
     */
    public static ClosedTaskRaw.MapperToClosedTask newInstance(AddressRaw.MapperToAddress mapperToAddress,
                                                               TaskStateMapper taskStateMapper,
                                                               TaskTypeMapper taskTypeMapper) {
        return new ClosedTaskRaw.MapperToClosedTask(mapperToAddress, taskStateMapper, taskTypeMapper);
    }

}
