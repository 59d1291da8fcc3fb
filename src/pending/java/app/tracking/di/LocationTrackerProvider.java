package app.tracking.di;

import app.mapping2.DelegatingProvider;
import app.mapping2.DimensionsMapper;

public final class LocationTrackerProvider implements hd.c_2 {

    public final me.a_2<PvzPostingStateMapper> sourceProvider;

    public final me.a_2<DimensionsMapper> configProvider;

    public LocationTrackerProvider(DelegatingProvider provider) {
        this.sourceProvider = LocalDataProvider.LocalDataHolder.instance;
        this.configProvider = provider;
    }

    @Override
    public final Object get() {
        PvzPostingStateMapper localDataSource = this.sourceProvider.get();
        DimensionsMapper trackingConfig = this.configProvider.get();
        return new PvzPostingMapper(localDataSource, trackingConfig);
    }
}
