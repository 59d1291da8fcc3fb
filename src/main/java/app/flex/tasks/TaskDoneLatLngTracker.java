/*
 * When run, reports the LatLng given at construction to analytics as a location event tagged
 * flex_task_done.
 */
package app.flex.tasks;

import action.ActionRunnable;

import analytics.AnalyticsTracker;
import analytics.event.AnalyticsEvent;

import ru.renlero.flex.base.domain.model.LatLng;

public final class TaskDoneLatLngTracker implements ActionRunnable {
    public final LatLng location;

    @Override
    public final void run() {
        // The null check guards each coordinate separately, so a null LatLng yields an event with
        // null latitude and longitude rather than an exception.
        AnalyticsTracker.track(
                new AnalyticsEvent.SendLocationEvent(location != null ? Double.valueOf(location.getLatitude()) : null,
                        location != null ? Double.valueOf(location.getLongitude()) : null, "flex_task_done"));
    }

    public TaskDoneLatLngTracker(LatLng latLng) {
        this.location = latLng;
    }
}
