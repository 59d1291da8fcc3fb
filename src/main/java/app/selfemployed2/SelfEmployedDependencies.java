/*
 * Dependencies the self-employed feature needs from its host: user settings, Retrofit, application
 * context, a router and an unknown-error sender, each declared non-null.
 */
package app.selfemployed2;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

import ru.renlero.flex.navigation.core.router.Router;

import reporting.UnknownErrorSender;
import app.settings.UserSettingsProvider;

public interface SelfEmployedDependencies {

    @NotNull
    UserSettingsProvider userPreferencesRepository();

    @NotNull
    Retrofit retrofit();

    @NotNull
    Context appContext();

    @NotNull
    Router router();

    @NotNull
    UnknownErrorSender getUnknownErrorSender();
}
