/*
 * Declares the shared objects an outer component hands to this package's providers: error
 * reporting, the application context, user settings, the navigation router and the Retrofit
 * client, each marked not null.
 */
package app.agreements.di;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

import ru.renlero.flex.navigation.core.router.Router;

import app.settings.UserSettingsProvider;

import reporting.UnknownErrorSender;

public interface AppComponent {

    @NotNull
    UnknownErrorSender getUnknownErrorSender();

    @NotNull
    Context appContext();

    @NotNull
    UserSettingsProvider userPreferencesRepository();

    @NotNull
    Router router();

    @NotNull
    Retrofit retrofit();
}
