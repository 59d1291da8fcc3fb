/*
 * Declares four shared objects another component can obtain: Gson, Retrofit, worker preferences
 * and user settings, each annotated as never null.
 */
package app.di11;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;

import app.settings.UserSettingsProvider;

public interface AppDependencies {
    @NotNull
    Gson gson();

    @NotNull
    Retrofit retrofit();

    @NotNull
    WorkerPreferences workerPreferences();

    @NotNull
    UserSettingsProvider userPreferencesRepository();
}
