/*
 * Builds a ContentState from a SellerCargoStateMapper and a SellerRejectReasonMapper; the
 * providers are the static StoreFactory and RepositoryFactory instances, each returning a fresh
 * mapper per get(), so no mapper is shared.
 */
package app.di.core;

import dagger.internal.Factory;

public final class PairProviderFactory implements Factory<ContentState> {
    public final javax.inject.Provider<SellerCargoStateMapper> firstProvider;
    public final javax.inject.Provider<SellerRejectReasonMapper> secondProvider;

    public PairProviderFactory() {
        this.firstProvider = StoreFactory.InstanceHolder.INSTANCE;
        this.secondProvider = RepositoryFactory.InstanceHolder.INSTANCE;
    }

    @Override
    public ContentState get() {
        return new ContentState(this.firstProvider.get(), this.secondProvider.get());
    }
}
