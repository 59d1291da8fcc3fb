/*
 * Bridges AppComponent.eventTracker() to a javax.inject Provider; every get() asks the component
 * again, and a null result throws instead of being handed to the caller.
 */
package app.di6;

import dagger.internal.Preconditions;

import location.EventTracker;

import javax.inject.Provider;

public final class EventTrackerProvider implements Provider<EventTracker> {
    public final AppComponent appComponent;

    public EventTrackerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public EventTracker get() {
        EventTracker result = this.appComponent.eventTracker();
        Preconditions.checkNotNullFromComponent(result);
        return result;
    }
}
