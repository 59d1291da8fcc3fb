/*
 * When run, sends an analytics location event tagged flex_send_task_unclaimed, built from the
 * Android Location given at construction.
 */
package app.flex.tasks;

import android.location.Location;

import action.ActionRunnable;

import analytics.AnalyticsTracker;
import analytics.event.AnalyticsEvent;

public final class TaskUnclaimedLocationLogger implements ActionRunnable {
    public final Location location;

    @Override
    public final void run() {
        // With a null Location the event is still tracked, carrying null for both latitude and
        // longitude.
        AnalyticsTracker.track(new AnalyticsEvent.SendLocationEvent(location != null ? Double.valueOf(location.getLatitude()) : null, location != null ? Double.valueOf(location.getLongitude()) : null, "flex_send_task_unclaimed"));
    }

    public TaskUnclaimedLocationLogger (Location location) {
        this.location = location;
    }
}
