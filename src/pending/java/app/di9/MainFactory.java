package app.di9;

import app.mapping2.AddressMapper;
import app.mapping2.AddressMapperFactory;
import app.mapping2.MemoMapper;
import app.mapping2.MemoMapperFactory;
import app.mapping2.RecipientMapper;
import app.mapping2.RecipientMapperFactory;
import app.mapping2.TaskStateMapper;
import app.mapping2.TaskStateMapperFactory;
import app.mapping2.TaskTypeMapper;
import app.mapping2.TaskTypeMapperFactory;
import app.mapping2.TimeRangeMapper;
import app.mapping2.TimeRangeMapperFactory;

public final class MainFactory implements hd.c_2 {

    public final me.a_2<DeliveryOrderMapper> flowProvider;
    public final me.a_2<MemoMapper> eventProvider;
    public final me.a_2<TaskStateMapper> intervalProvider;
    public final me.a_2<TaskTypeMapper> logProvider;
    public final me.a_2<AddressMapper> storageProvider;
    public final me.a_2<RecipientMapper> appProvider;
    public final me.a_2<TimeRangeMapper> settingsProvider;
    public final me.a_2<ArrivalTimeRequestMapper> navigationProvider;

    /**
     * navigation is a raw provider and must supply an ArrivalTimeRequestMapper, as
     * StateMachineFactory does. Any other type fails in get with ClassCastException.
     */
    public MainFactory(SessionFactory flow,
                       me.a_2 navigation) {
        flowProvider = flow;
        eventProvider = MemoMapperFactory.Holder.INSTANCE;
        intervalProvider = TaskStateMapperFactory.Holder.INSTANCE;
        logProvider = TaskTypeMapperFactory.Holder.INSTANCE;
        storageProvider = AddressMapperFactory.Holder.INSTANCE;
        appProvider = RecipientMapperFactory.Holder.INSTANCE;
        settingsProvider = TimeRangeMapperFactory.Holder.INSTANCE;
        navigationProvider = navigation;
    }

    @Override
    public Object get() {
        DeliveryOrderMapper flow = flowProvider.get();
        MemoMapper event = eventProvider.get();
        TaskStateMapper interval = intervalProvider.get();
        TaskTypeMapper log = logProvider.get();
        AddressMapper storage = storageProvider.get();
        RecipientMapper app = appProvider.get();
        TimeRangeMapper settings = settingsProvider.get();
        ArrivalTimeRequestMapper navigation = navigationProvider.get();
        // Each get rebuilds the whole chain. SessionFactory, ShiftFactory and ServiceFactory each
        // create new order, posting and item mappers on every call.
        return new DeliveryMappers(flow, event, interval, log, storage, app, settings, navigation);
    }
}
