/*
 * When run, sends an analytics location event tagged flex_task_done for the LatLng given at
 * construction.
 */
package app.flex.tasks;

import action.ActionRunnable;

import analytics.AnalyticsTracker;
import analytics.event.AnalyticsEvent;

import ru.renlero.flex.base.domain.model.LatLng;

public final class TaskDoneLatLngLogger implements ActionRunnable {
    public final LatLng location;

    @Override
    public final void run() {
        // A null location still sends the event, with both coordinates null. Each coordinate is
        // boxed to Double only when a location is present.
        AnalyticsTracker.track(
                new AnalyticsEvent.SendLocationEvent(location != null ? Double.valueOf(location.getLatitude()) : null,
                        location != null ? Double.valueOf(location.getLongitude()) : null, "flex_task_done"));
    }

    public TaskDoneLatLngLogger(LatLng latLng) {
        this.location = latLng;
    }
}
