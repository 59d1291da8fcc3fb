/*
 * Dagger factory that builds a GiveoutMappers from seven mapper providers, each taken from a
 * singleton holder when the factory is constructed. Each get() call asks every provider for a
 * mapper and passes the results to the GiveoutMappers constructor in this order: time range,
 * address, memo, task state, task type, recipient, card posting.
 */
package app.di8;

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

public final class ServiceBundleFactory implements dagger.internal.Factory<GiveoutMappers> {
    /**
     * The field names do not match the mappers they supply: this one holds the time range mapper,
     * and each field below likewise holds the mapper named by its type, not by its name.
     */
    public final javax.inject.Provider<TimeRangeMapper> dataProvider;

    public final javax.inject.Provider<AddressMapper> configProvider;

    public final javax.inject.Provider<MemoMapper> itemProvider;

    public final javax.inject.Provider<TaskStateMapper> storageProvider;

    public final javax.inject.Provider<TaskTypeMapper> sessionProvider;

    public final javax.inject.Provider<RecipientMapper> cacheProvider;

    /**
     * This field is filled with SessionFactory, whose get() builds a CardPostingMapper; the raw
     * factory is accepted here as a CardPostingMapper provider.
     */
    public final javax.inject.Provider<CardPostingMapper> deviceProvider;

    public ServiceBundleFactory() {
        TimeRangeMapperProvider timeRangeMapperFactory = TimeRangeMapperProvider.Holder.INSTANCE;
        AddressMapperProvider addressMapperFactory = AddressMapperProvider.Holder.INSTANCE;
        MemoMapperProvider memoMapperFactory = MemoMapperProvider.Holder.INSTANCE;
        TaskStateMapperProvider taskStateMapperFactory = TaskStateMapperProvider.Holder.INSTANCE;
        TaskTypeMapperProvider taskTypeMapperFactory = TaskTypeMapperProvider.Holder.INSTANCE;
        RecipientMapperProvider recipientMapperFactory = RecipientMapperProvider.Holder.INSTANCE;
        SessionFactory sessionFactory = SessionFactory.InstanceHolder.INSTANCE;
        this.dataProvider = timeRangeMapperFactory;
        this.configProvider = addressMapperFactory;
        this.itemProvider = memoMapperFactory;
        this.storageProvider = taskStateMapperFactory;
        this.sessionProvider = taskTypeMapperFactory;
        this.cacheProvider = recipientMapperFactory;
        this.deviceProvider = sessionFactory;
    }

    @Override
    public final GiveoutMappers get() {
        // The arguments are passed in field declaration order, which must match the GiveoutMappers
        // constructor's parameter order.
        return new GiveoutMappers(dataProvider.get(), configProvider.get(), itemProvider.get(), storageProvider.get(), sessionProvider.get(), cacheProvider.get(), deviceProvider.get());
    }
}
