package app.delivery3;

import app.settings.FeatureFlags;
import app.settings.UserSettingsProvider;
import app.tasks2.TaskCompleteInteractor;

/**
 * Despite its name, get() builds a new TaskStateInteractor from the six providers.
 */
public final class DeliveryRepositoryFactory implements hd.c_2 {
    public final me.a_2<DeliveryApi> deliveryApiProvider;

    public final me.a_2<TaskCompleteInteractor> taskCompleteInteractorProvider;

    public final me.a_2<UserSettingsProvider> userSettingsProvider;

    public final me.a_2<PostingApi> postingApiProvider;

    public final me.a_2<TimeRangeRepository> timeRangeRepositoryProvider;

    public final me.a_2<FeatureFlags> featureFlagsProvider;

    public DeliveryRepositoryFactory(me.a_2<DeliveryApi> deliveryApiProvider,
            me.a_2<TaskCompleteInteractor> taskCompleteInteractorProvider,
            me.a_2<UserSettingsProvider> userSettingsProvider,
            me.a_2<PostingApi> postingApiProvider,
            me.a_2<TimeRangeRepository> timeRangeRepositoryProvider,
            me.a_2<FeatureFlags> featureFlagsProvider) {
        this.deliveryApiProvider = deliveryApiProvider;
        this.taskCompleteInteractorProvider = taskCompleteInteractorProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.postingApiProvider = postingApiProvider;
        this.timeRangeRepositoryProvider = timeRangeRepositoryProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public final Object get() {
        // Every provider is queried on each get(), so instances follow that provider's own
        // scoping.
        return new TaskStateInteractor(deliveryApiProvider.get(), taskCompleteInteractorProvider.get(), userSettingsProvider.get(), postingApiProvider.get(), timeRangeRepositoryProvider.get(), featureFlagsProvider.get());
    }
}
