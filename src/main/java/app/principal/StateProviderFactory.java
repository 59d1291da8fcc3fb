/*
 * Dagger factory that builds a PrincipalMapper from six mapper providers: memo, task state, task
 * type, address, time range and recipient mappers. The constructor wires each provider to the
 * shared holder instance of its provider class. get then takes one mapper from each provider and
 * passes all six to the PrincipalMapper constructor in a fixed order.
 */
package app.principal;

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

public final class StateProviderFactory implements dagger.internal.Factory<PrincipalMapper> {

    /**
     * The declared generic type shows which mapper each provider yields, not the field name;
     * profileProvider, for one, yields a MemoMapper.
     */
    public final javax.inject.Provider<MemoMapper> profileProvider;

    public final javax.inject.Provider<TaskStateMapper> settingsProvider;

    public final javax.inject.Provider<TaskTypeMapper> checklistProvider;

    public final javax.inject.Provider<AddressMapper> checkDetailsProvider;

    public final javax.inject.Provider<TimeRangeMapper> notificationsProvider;

    public final javax.inject.Provider<RecipientMapper> taxProvider;

    public StateProviderFactory() {
        this.profileProvider = MemoMapperProvider.Holder.INSTANCE;
        this.settingsProvider = TaskStateMapperProvider.Holder.INSTANCE;
        this.checklistProvider = TaskTypeMapperProvider.Holder.INSTANCE;
        this.checkDetailsProvider = AddressMapperProvider.Holder.INSTANCE;
        this.notificationsProvider = TimeRangeMapperProvider.Holder.INSTANCE;
        this.taxProvider = RecipientMapperProvider.Holder.INSTANCE;
    }

    @Override
    public PrincipalMapper get() {
        MemoMapper profileMapper = profileProvider.get();
        TaskStateMapper taskStateMapper = settingsProvider.get();
        TaskTypeMapper taskTypeMapper = checklistProvider.get();
        AddressMapper addressMapper = checkDetailsProvider.get();
        TimeRangeMapper notificationListMapper = notificationsProvider.get();
        RecipientMapper taxCheckNotificationCountMapper = taxProvider.get();

        // The arguments go in the order memo, task state, task type, address, time range,
        // recipient, and the PrincipalMapper constructor must take them in that order.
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
