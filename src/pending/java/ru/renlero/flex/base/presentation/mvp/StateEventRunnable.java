/*
 * RxJava Action that picks one of two jobs by kind. When kind is 0, it casts payload to a
 * BasePresenter and passes it to BasePresenter.runPresenterStateAction. Any other kind treats
 * payload as a LatLng and logs a SendLocationEvent.
 */
package ru.renlero.flex.base.presentation.mvp;

import analytics.AnalyticsTracker;

import analytics.event.AnalyticsEvent;

import ru.renlero.flex.base.domain.model.LatLng;

public final class StateEventRunnable implements io.reactivex.functions.Action {

    public final Object payload;

    @Override
    public final void run() {
        switch (kind) {
            case 0: BasePresenter.runPresenterStateAction((BasePresenter)payload);
            	break;
            default: LatLng latLng = (LatLng)payload;
		            // A null LatLng logs null latitude and longitude instead of failing. A
		            // non-null payload of another type makes the cast throw.
		            AnalyticsTracker.logEvent(new AnalyticsEvent.SendLocationEvent(latLng != null ? Double.valueOf(latLng.getLatitude()) : null, latLng != null ? Double.valueOf(latLng.getLongitude()) : null, "flex_send_task_state"));
		            break;
        }
    }

    public StateEventRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public final int kind;
}
