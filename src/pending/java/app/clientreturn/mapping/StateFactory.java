package app.clientreturn.mapping;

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

/**
 * Each get() builds a new ClientReturnTaskMapper. Only the item mapper comes from the caller; the
 * other six come from shared factory instances.
 */
public final class StateFactory implements hd.c_2 {
    /**
     * The field names do not describe their contents. Each field's type argument shows which
     * mapper it supplies.
     */
    public final me.a_2<ClientReturnItemMapper> modelProvider;
    public final me.a_2<MemoMapper> routerProvider;
    public final me.a_2<TaskStateMapper> interactorProvider;
    public final me.a_2<TaskTypeMapper> mapperProvider;
    public final me.a_2<AddressMapper> storeProvider;
    public final me.a_2<RecipientMapper> reducerProvider;
    public final me.a_2<TimeRangeMapper> effectProvider;

    /**
     * Only modelProvider is injected. The six other providers are always the fixed InstanceHolder
     * singletons.
     */
    public StateFactory(me.a_2 modelProvider) {
        MemoMapperFactory memoMapperFactory = MemoMapperFactory.InstanceHolder.INSTANCE;
        TaskStateMapperFactory taskStateMapperFactory = TaskStateMapperFactory.InstanceHolder.INSTANCE;
        TaskTypeMapperFactory taskTypeMapperFactory = TaskTypeMapperFactory.InstanceHolder.INSTANCE;
        AddressMapperFactory addressMapperFactory = AddressMapperFactory.InstanceHolder.INSTANCE;
        RecipientMapperFactory recipientMapperFactory = RecipientMapperFactory.InstanceHolder.INSTANCE;
        TimeRangeMapperFactory timeRangeMapperFactory = TimeRangeMapperFactory.InstanceHolder.INSTANCE;
        this.modelProvider = modelProvider;
        this.routerProvider = memoMapperFactory;
        this.interactorProvider = taskStateMapperFactory;
        this.mapperProvider = taskTypeMapperFactory;
        this.storeProvider = addressMapperFactory;
        this.reducerProvider = recipientMapperFactory;
        this.effectProvider = timeRangeMapperFactory;
    }

    @Override
    public final Object get() {
        // Every provider is queried on each call and nothing is cached here. The arguments below
        // must stay in ClientReturnTaskMapper's constructor order.
        ClientReturnItemMapper itemMapper = modelProvider.get();
        MemoMapper memoMapper = routerProvider.get();
        TaskStateMapper taskStateMapper = interactorProvider.get();
        TaskTypeMapper taskTypeMapper = mapperProvider.get();
        AddressMapper addressMapper = storeProvider.get();
        RecipientMapper recipientMapper = reducerProvider.get();
        TimeRangeMapper timeRangeMapper = effectProvider.get();
        return new ClientReturnTaskMapper(itemMapper, memoMapper, taskStateMapper, taskTypeMapper, addressMapper, recipientMapper, timeRangeMapper);
    }
}
