package app.di.core;

import binding.Factory;

/**
 * Every get() builds a new ContentState. Both dependencies come from fixed singleton factories,
 * not from injected providers.
 */
public final class PairProviderFactory implements Factory<ContentState> {
    public final inject.Provider<SellerCargoStateMapper> firstProvider;
    public final inject.Provider<Repository> secondProvider;

    public PairProviderFactory() {
        this.firstProvider = StoreFactory.InstanceHolder.INSTANCE;
        this.secondProvider = RepositoryFactory.InstanceHolder.INSTANCE;
    }

    @Override
    public ContentState get() {
        return new ContentState(this.firstProvider.get(), this.secondProvider.get());
    }
}
