/*
 * Exposes AppComponent's activityStateMachineInteractor() as a javax.inject Provider; each get()
 * delegates to the component, and Dagger's null check throws if the component breaks its @NotNull
 * promise.
 */
package app.di6;

import app.settings.StateMachineEventsApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityStateMachineInteractorProvider implements Provider<StateMachineEventsApi> {
    public final AppComponent appComponent;

    public ActivityStateMachineInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public StateMachineEventsApi get() {
        StateMachineEventsApi result = this.appComponent.activityStateMachineInteractor();
        Preconditions.checkNotNullFromComponent(result);
        return result;
    }
}
