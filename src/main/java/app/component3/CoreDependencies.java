/*
 * Declares the shared core objects a component must expose: a Gson instance, a Retrofit instance,
 * user settings and worker preferences.
 */
package app.component3;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;

import app.settings.UserSettingsProvider;

public interface CoreDependencies {
    @NotNull
    Gson gson();

    @NotNull
    Retrofit retrofit();

    @NotNull
    UserSettingsProvider userPreferencesRepository();

    @NotNull
    WorkerPreferences workerPreferences();
}
