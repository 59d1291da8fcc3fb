/*
 * Dagger factory that builds a TaskStateInteractor from six providers: the delivery and posting
 * APIs, the task-complete interactor, user settings, the time range repository and feature flags.
 * Each get() call draws a value from every provider and constructs a new interactor, so whether
 * instances are shared depends on how the providers are scoped.
 */
package app.delivery3;

import app.settings.FeatureFlags;
import app.settings.UserSettingsProvider;
import app.tasks2.TaskCompleteInteractor;

public final class DeliveryRepositoryFactory implements dagger.internal.Factory<TaskStateInteractor> {
    /**
     * The wildcard type accepts a provider of any DeliveryApi implementation; postingApiProvider
     * works the same way for PostingApi.
     */
    public final javax.inject.Provider<? extends DeliveryApi> deliveryApiProvider;

    public final javax.inject.Provider<TaskCompleteInteractor> taskCompleteInteractorProvider;

    public final javax.inject.Provider<UserSettingsProvider> userSettingsProvider;

    public final javax.inject.Provider<? extends PostingApi> postingApiProvider;

    public final javax.inject.Provider<TimeRangeRepository> timeRangeRepositoryProvider;

    public final javax.inject.Provider<FeatureFlags> featureFlagsProvider;

    public DeliveryRepositoryFactory(javax.inject.Provider<? extends DeliveryApi> deliveryApiProvider,
            javax.inject.Provider<TaskCompleteInteractor> taskCompleteInteractorProvider,
            javax.inject.Provider<UserSettingsProvider> userSettingsProvider,
            javax.inject.Provider<? extends PostingApi> postingApiProvider,
            javax.inject.Provider<TimeRangeRepository> timeRangeRepositoryProvider,
            javax.inject.Provider<FeatureFlags> featureFlagsProvider) {
        this.deliveryApiProvider = deliveryApiProvider;
        this.taskCompleteInteractorProvider = taskCompleteInteractorProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.postingApiProvider = postingApiProvider;
        this.timeRangeRepositoryProvider = timeRangeRepositoryProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public final TaskStateInteractor get() {
        // Providers are resolved here rather than in the constructor, so dependencies are only
        // fetched when an interactor is requested. The arguments follow the constructor's
        // parameter order.
        return new TaskStateInteractor(deliveryApiProvider.get(), taskCompleteInteractorProvider.get(), userSettingsProvider.get(), postingApiProvider.get(), timeRangeRepositoryProvider.get(), featureFlagsProvider.get());
    }
}
