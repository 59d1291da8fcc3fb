/*
 * Dagger factory for SellerPickupTaskEntityMapper: each get() pulls one value from each of seven
 * providers and passes them all to a new mapper.
 */
package app.di.core;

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

import dagger.internal.Factory;

public final class AppStateFactory implements Factory<SellerPickupTaskEntityMapper> {
    public final javax.inject.Provider<SellerCargoMapper> stateProvider;
    public final javax.inject.Provider<MemoMapper> configProvider;
    public final javax.inject.Provider<TaskStateMapper> pricingProvider;
    public final javax.inject.Provider<TaskTypeMapper> storeProvider;
    public final javax.inject.Provider<AddressMapper> sessionProvider;
    public final javax.inject.Provider<RecipientMapper> settingsProvider;
    public final javax.inject.Provider<TimeRangeMapper> userProvider;

    /**
     * Only the SellerCargoMapper provider is injected; the other six come from fixed
     * Holder.INSTANCE providers in app.mapping2, so a caller cannot swap those mappers through
     * this constructor.
     */
    public AppStateFactory(javax.inject.Provider stateProvider) {
        this.stateProvider = stateProvider;
        this.configProvider = MemoMapperProvider.Holder.INSTANCE;
        this.pricingProvider = TaskStateMapperProvider.Holder.INSTANCE;
        this.storeProvider = TaskTypeMapperProvider.Holder.INSTANCE;
        this.sessionProvider = AddressMapperProvider.Holder.INSTANCE;
        this.settingsProvider = RecipientMapperProvider.Holder.INSTANCE;
        this.userProvider = TimeRangeMapperProvider.Holder.INSTANCE;
    }

    @Override
    public SellerPickupTaskEntityMapper get() {
        // Argument order matches the SellerPickupTaskEntityMapper constructor: cargo, memo, task
        // state, task type, address, recipient, time range; when reordering, go by each field's
        // declared Provider type, not by its name.
        return new SellerPickupTaskEntityMapper(this.stateProvider.get(), this.configProvider.get(), this.pricingProvider.get(), this.storeProvider.get(), this.sessionProvider.get(), this.settingsProvider.get(), this.userProvider.get());
    }
}
