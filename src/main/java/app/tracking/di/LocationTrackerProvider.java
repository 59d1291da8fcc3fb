/*
 * A Dagger factory that builds a PvzPostingMapper from a posting state mapper and a dimensions
 * mapper.
 */
package app.tracking.di;

import app.mapping2.DelegatingProvider;
import app.mapping2.DimensionsMapper;

public final class LocationTrackerProvider implements dagger.internal.Factory<PvzPostingMapper> {

    public final javax.inject.Provider<PvzPostingStateMapper> sourceProvider;

    public final javax.inject.Provider<DimensionsMapper> configProvider;

    public LocationTrackerProvider(DelegatingProvider provider) {
        // The shared no-argument factory supplies the state mapper, so only the dimensions mapper
        // comes from the caller.
        this.sourceProvider = LocalDataProvider.LocalDataHolder.instance;
        // Raw cast: the provider is taken to give DimensionsMapper values; another type fails with
        // ClassCastException in get.
        this.configProvider = (javax.inject.Provider) provider;
    }

    @Override
    public final PvzPostingMapper get() {
        PvzPostingStateMapper localDataSource = this.sourceProvider.get();
        DimensionsMapper trackingConfig = this.configProvider.get();
        return new PvzPostingMapper(localDataSource, trackingConfig);
    }
}
