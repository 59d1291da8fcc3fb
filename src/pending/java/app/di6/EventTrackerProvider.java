package app.di6;

import com.google.gson.internal.i_2;

import location.EventTracker;

import me.a_2;

/**
 * Each get() asks the component for eventTracker() again and keeps no copy.
 */
public final class EventTrackerProvider implements a_2 {
    public final AppComponent appComponent;

    public EventTrackerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        EventTracker result = this.appComponent.eventTracker();
        i_2.e(result);
        return result;
    }
}
