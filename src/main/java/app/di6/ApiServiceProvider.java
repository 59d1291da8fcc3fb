/*
 * Adapts AppComponent.apiService(), which returns a TrackingPointDao, to a javax.inject Provider;
 * every get() delegates to the component and throws on a null result.
 */
package app.di6;

import app.db.tasks.TrackingPointDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceProvider implements Provider<TrackingPointDao> {
    public final AppComponent appComponent;

    public ApiServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public TrackingPointDao get() {
        TrackingPointDao result = this.appComponent.apiService();
        Preconditions.checkNotNullFromComponent(result);
        return result;
    }
}
