package app.di6;

import app.settings.StateMachineEventsApi;

import com.google.gson.internal.i_2;

import me.a_2;

/**
 * Fetches activityStateMachineInteractor() from the component on every get(); this class caches
 * nothing.
 */
public final class ActivityStateMachineInteractorProvider implements a_2 {
    public final AppComponent appComponent;

    public ActivityStateMachineInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        StateMachineEventsApi result = this.appComponent.activityStateMachineInteractor();
        i_2.e(result);
        return result;
    }
}
