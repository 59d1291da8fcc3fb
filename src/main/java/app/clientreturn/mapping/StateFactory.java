/*
 * Dagger factory that builds a ClientReturnTaskMapper from seven mappers. Only the item mapper's
 * provider comes from the caller; the other six are fixed to the singleton provider holders in the
 * constructor. Each get() call asks every provider for a mapper and passes them straight to the
 * constructor, so whether two built mappers share collaborators depends on those providers.
 */
package app.clientreturn.mapping;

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

public final class StateFactory implements dagger.internal.Factory<ClientReturnTaskMapper> {
    public final javax.inject.Provider<ClientReturnItemMapper> modelProvider;
    public final javax.inject.Provider<MemoMapper> routerProvider;
    public final javax.inject.Provider<TaskStateMapper> interactorProvider;
    public final javax.inject.Provider<TaskTypeMapper> mapperProvider;
    public final javax.inject.Provider<AddressMapper> storeProvider;
    public final javax.inject.Provider<RecipientMapper> reducerProvider;
    public final javax.inject.Provider<TimeRangeMapper> effectProvider;

    /**
     * Only the item mapper is injectable; replacing the memo, state, type, address, recipient or
     * time-range mapper means editing these Holder.INSTANCE lookups.
     */
    public StateFactory(javax.inject.Provider modelProvider) {
        MemoMapperProvider memoMapperFactory = MemoMapperProvider.Holder.INSTANCE;
        TaskStateMapperProvider taskStateMapperFactory = TaskStateMapperProvider.Holder.INSTANCE;
        TaskTypeMapperProvider taskTypeMapperFactory = TaskTypeMapperProvider.Holder.INSTANCE;
        AddressMapperProvider addressMapperFactory = AddressMapperProvider.Holder.INSTANCE;
        RecipientMapperProvider recipientMapperFactory = RecipientMapperProvider.Holder.INSTANCE;
        TimeRangeMapperProvider timeRangeMapperFactory = TimeRangeMapperProvider.Holder.INSTANCE;
        this.modelProvider = modelProvider;
        // Field names do not match contents: routerProvider holds the memo mapper provider,
        // interactorProvider the task-state one, and so on down to effectProvider for time ranges.
        this.routerProvider = memoMapperFactory;
        this.interactorProvider = taskStateMapperFactory;
        this.mapperProvider = taskTypeMapperFactory;
        this.storeProvider = addressMapperFactory;
        this.reducerProvider = recipientMapperFactory;
        this.effectProvider = timeRangeMapperFactory;
    }

    @Override
    public final ClientReturnTaskMapper get() {
        // All seven providers are queried again on every call; nothing is cached in this factory.
        ClientReturnItemMapper itemMapper = modelProvider.get();
        MemoMapper memoMapper = routerProvider.get();
        TaskStateMapper taskStateMapper = interactorProvider.get();
        TaskTypeMapper taskTypeMapper = mapperProvider.get();
        AddressMapper addressMapper = storeProvider.get();
        RecipientMapper recipientMapper = reducerProvider.get();
        TimeRangeMapper timeRangeMapper = effectProvider.get();
        // Argument order must match ClientReturnTaskMapper's constructor, since several parameters
        // are different mapper types fed from similarly named fields.
        return new ClientReturnTaskMapper(itemMapper, memoMapper, taskStateMapper, taskTypeMapper, addressMapper, recipientMapper, timeRangeMapper);
    }
}
