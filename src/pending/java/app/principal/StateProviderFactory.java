package app.principal;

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
 * Each get() builds a new PrincipalMapper from one instance taken from each of six providers.
 */
public final class StateProviderFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<MemoMapper> profileProvider;

    public final javax.inject.Provider<TaskStateMapper> settingsProvider;

    public final javax.inject.Provider<TaskTypeMapper> checklistProvider;

    public final javax.inject.Provider<AddressMapper> checkDetailsProvider;

    public final javax.inject.Provider<TimeRangeMapper> notificationsProvider;

    public final javax.inject.Provider<RecipientMapper> taxProvider;

    /**
     * Providers are fixed to each mapper factory's shared holder instance, not passed in.
     */
    public StateProviderFactory() {
        this.profileProvider = MemoMapperFactory.Holder.INSTANCE;
        this.settingsProvider = TaskStateMapperFactory.Holder.INSTANCE;
        this.checklistProvider = TaskTypeMapperFactory.Holder.INSTANCE;
        this.checkDetailsProvider = AddressMapperFactory.Holder.INSTANCE;
        this.notificationsProvider = TimeRangeMapperFactory.Holder.INSTANCE;
        this.taxProvider = RecipientMapperFactory.Holder.INSTANCE;
    }

    @Override
    public Object get() {
        MemoMapper profileMapper = profileProvider.get();
        TaskStateMapper taskStateMapper = settingsProvider.get();
        TaskTypeMapper taskTypeMapper = checklistProvider.get();
        AddressMapper addressMapper = checkDetailsProvider.get();
        TimeRangeMapper notificationListMapper = notificationsProvider.get();
        RecipientMapper taxCheckNotificationCountMapper = taxProvider.get();

        // Arguments are positional. Keep this order in step with PrincipalMapper's constructor,
        // going by the declared mapper types rather than the variable names.
        return new PrincipalMapper(
                profileMapper,
                taskStateMapper,
                taskTypeMapper,
                addressMapper,
                notificationListMapper,
                taxCheckNotificationCountMapper
        );
    }
}
