/*
 * Runs one of two actions chosen by an int kind fixed at construction, with an untyped payload
 * whose expected type depends on that kind.
 */
package app.flex.tasks;

import android.location.Location;

import action.ActionRunnable;

import analytics.AnalyticsTracker;
import analytics.event.AnalyticsEvent;

import ru.renlero.flex.flextasklist.presentation.TaskListPresenter;

public final class TaskEventRunnable implements ActionRunnable {
    public final int kind;
    public final Object payload;

    @Override
    public final void run() {
        // Kind 0 carries a Location to report; any other kind carries the task list presenter.
        switch (kind) {
            case 0:
                Location location = (Location) payload;
                // Sends a location event tagged flex_send_task_unclaimed. A null payload gives
                // null coordinates instead of an exception.
                AnalyticsTracker.track(new AnalyticsEvent.SendLocationEvent(location != null ? Double.valueOf(location.getLatitude()) : null, location != null ? Double.valueOf(location.getLongitude()) : null, "flex_send_task_unclaimed"));
                break;
            default:
                // Any kind other than 0, such as 1, passes the payload to
                // TaskListPresenter.onActionComplete. A payload that is not a TaskListPresenter
                // throws ClassCastException at the cast.
                TaskListPresenter.onActionComplete((TaskListPresenter) payload);
                break;

        }
    }

    public TaskEventRunnable(Object p, int t) {
        this.kind = t;
        this.payload = p;
    }
}
