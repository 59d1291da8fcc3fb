package app.di.component;

import androidx.lifecycle.z0_2;

import app.settings.Resettable;
import app.settings.StateMachineEventsApi;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences;

public interface MainComponent {

    @NotNull
    Resettable getNavigator();

    @NotNull
    z0_2.b_2 getViewModelFactory();

    @NotNull
    StateMachineEventsApi activityStateMachineInteractor();

    @NotNull
    AppSystemSharedPreferences getSharedPreferences();
}
