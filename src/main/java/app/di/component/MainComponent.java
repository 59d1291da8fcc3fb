/*
 * Lists what the main dependency graph exposes to activities: a navigator typed as Resettable, a
 * ViewModel factory, the state-machine events interactor and shared preferences, all supplied by
 * an implementation, plus one default method that builds its result directly.
 */
package app.di.component;

import androidx.lifecycle.ViewModelProvider;

import app.settings.Resettable;
import app.settings.StateMachineEventsApi;
import app.notify2.PushSessionAdapter;
import app.support.RuntimeNotificationPermissionsStateUpdater;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences;

public interface MainComponent {

    @NotNull
    Resettable getNavigator();

    @NotNull
    androidx.lifecycle.ViewModelProvider.Factory getViewModelFactory();

    @NotNull
    StateMachineEventsApi activityStateMachineInteractor();

    @NotNull
    AppSystemSharedPreferences getSharedPreferences();

    /** A new one for each activity: it keeps the notification state that its activity last saw. */
    @NotNull
    default RuntimeNotificationPermissionsStateUpdater runtimeNotificationPermissionsStateUpdater() {
        // The adapter is created here too, so no two updaters share a PushSessionAdapter.
        return new RuntimeNotificationPermissionsStateUpdater(new PushSessionAdapter());
    }
}
