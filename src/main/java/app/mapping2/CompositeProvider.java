/*
 * Assembles a TaskMapperBundle from five mappers. Four sources are fixed to the shared Holder
 * providers of this package, and only the arrival time request source comes from the caller. On
 * each get it queries every source in turn and passes the results to the bundle constructor in
 * that order.
 */
package app.mapping2;

import app.di9.ArrivalTimeRequestMapper;

import javax.inject.Provider;

public final class CompositeProvider implements Provider {
    public final javax.inject.Provider<TaskStateMapper> taskStateMapperProvider;
    public final javax.inject.Provider<TaskTypeMapper> taskTypeMapperProvider;
    public final javax.inject.Provider<AddressMapper> addressMapperProvider;
    public final javax.inject.Provider<TimeRangeMapper> timeRangeMapperProvider;
    public final javax.inject.Provider<ArrivalTimeRequestMapper> arrivalTimeRequestMapperProvider;

    /**
     * Callers cannot replace the four built-in sources; only the arrival time source can vary.
     */
    public CompositeProvider(javax.inject.Provider<ArrivalTimeRequestMapper> arrivalTimeRequestMapperProvider) {
        javax.inject.Provider<TaskStateMapper> taskStateProvider = TaskStateMapperProvider.Holder.INSTANCE;
        javax.inject.Provider<TaskTypeMapper> taskTypeProvider = TaskTypeMapperProvider.Holder.INSTANCE;
        javax.inject.Provider<AddressMapper> addressProvider = AddressMapperProvider.Holder.INSTANCE;
        javax.inject.Provider<TimeRangeMapper> timeRangeProvider = TimeRangeMapperProvider.Holder.INSTANCE;
        
        this.taskStateMapperProvider = taskStateProvider;
        this.taskTypeMapperProvider = taskTypeProvider;
        this.addressMapperProvider = addressProvider;
        this.timeRangeMapperProvider = timeRangeProvider;
        this.arrivalTimeRequestMapperProvider = arrivalTimeRequestMapperProvider;
    }

    @Override
    public final Object get() {
        // Every source is queried again on each get, so each bundle gets new state, type, address
        // and time range mappers.
        TaskStateMapper taskState = this.taskStateMapperProvider.get();
        TaskTypeMapper taskType = this.taskTypeMapperProvider.get();
        AddressMapper address = this.addressMapperProvider.get();
        TimeRangeMapper timeRange = this.timeRangeMapperProvider.get();
        // Unlike the four built-in sources, whether this mapper is new for each bundle depends on
        // the provider passed in.
        ArrivalTimeRequestMapper arrivalTime = this.arrivalTimeRequestMapperProvider.get();
        
        // The argument order must match the TaskMapperBundle constructor: state, type, address,
        // time range, arrival time.
        return new TaskMapperBundle(taskState, taskType, address, timeRange, arrivalTime);
    }
}
