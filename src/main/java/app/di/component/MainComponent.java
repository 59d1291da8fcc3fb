package app.di.component;

import androidx.lifecycle.ViewModelProvider;

import app.settings.Resettable;
import app.settings.StateMachineEventsApi;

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
}
