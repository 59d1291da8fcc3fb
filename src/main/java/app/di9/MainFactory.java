/*
 * Assembles a DeliveryMappers from eight providers. The DeliveryOrderMapper chain and the
 * arrival-time mapper come in through the constructor, and the other six mappers come from fixed
 * holder singletons in app.mapping2. Each get pulls one value from every provider and builds a new
 * DeliveryMappers, so nothing is cached here. The SessionFactory passed in pulls from ShiftFactory
 * and TasksModuleFactory in turn, so one get here walks that whole chain.
 */
package app.di9;

import app.mapping2.AddressMapper;
import app.mapping2.AddressMapperProvider;
import app.mapping2.MemoMapper;
import app.mapping2.MemoMapperProvider;
import app.mapping2.RecipientMapper;
import app.mapping2.RecipientMapperProvider;
import app.mapping2.TaskStateMapper;
import app.mapping2.TaskStateMapperProvider;
import app.mapping2.TaskTypeMapper;
import app.mapping2.TaskTypeMapperProvider;
import app.mapping2.TimeRangeMapper;
import app.mapping2.TimeRangeMapperProvider;

public final class MainFactory implements dagger.internal.Factory<DeliveryMappers> {

    public final javax.inject.Provider<DeliveryOrderMapper> flowProvider;
    public final javax.inject.Provider<MemoMapper> eventProvider;
    public final javax.inject.Provider<TaskStateMapper> intervalProvider;
    public final javax.inject.Provider<TaskTypeMapper> logProvider;
    public final javax.inject.Provider<AddressMapper> storageProvider;
    public final javax.inject.Provider<RecipientMapper> appProvider;
    public final javax.inject.Provider<TimeRangeMapper> settingsProvider;
    public final javax.inject.Provider<ArrivalTimeRequestMapper> navigationProvider;

    /**
     * navigation is a raw Provider, so nothing checks here that it yields an
     * ArrivalTimeRequestMapper; a wrong type surfaces as a ClassCastException at the assignment in
     * get.
     */
    public MainFactory(SessionFactory flow,
                       javax.inject.Provider navigation) {
        flowProvider = flow;
        eventProvider = MemoMapperProvider.Holder.INSTANCE;
        intervalProvider = TaskStateMapperProvider.Holder.INSTANCE;
        logProvider = TaskTypeMapperProvider.Holder.INSTANCE;
        storageProvider = AddressMapperProvider.Holder.INSTANCE;
        appProvider = RecipientMapperProvider.Holder.INSTANCE;
        settingsProvider = TimeRangeMapperProvider.Holder.INSTANCE;
        navigationProvider = navigation;
    }

    @Override
    public DeliveryMappers get() {
        DeliveryOrderMapper flow = flowProvider.get();
        MemoMapper event = eventProvider.get();
        TaskStateMapper interval = intervalProvider.get();
        TaskTypeMapper log = logProvider.get();
        AddressMapper storage = storageProvider.get();
        RecipientMapper app = appProvider.get();
        TimeRangeMapper settings = settingsProvider.get();
        ArrivalTimeRequestMapper navigation = navigationProvider.get();
        return new DeliveryMappers(flow, event, interval, log, storage, app, settings, navigation);
    }
}
