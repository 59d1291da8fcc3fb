/*
 * Declares six app-wide objects a dependency component must expose: the Android context, shared
 * preferences, the unknown-error sender, Gson, the user config manager and the router. Every
 * accessor is @NotNull, and each provider class in this package delegates to one of them.
 */
package app.releasenotes.di;

import android.content.Context;

import com.google.gson.Gson;

import reporting.UnknownErrorSender;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.base.data.config.UserConfigManagerImpl;
import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences;
import ru.renlero.flex.navigation.core.router.Router;

public interface AppComponent {

    @NotNull
    Context appContext();

    @NotNull
    AppSystemSharedPreferences getSharedPreferences();

    @NotNull
    UnknownErrorSender getUnknownErrorSender();

    @NotNull
    Gson gson();

    @NotNull
    UserConfigManagerImpl getUserConfigManager();

    @NotNull
    Router router();
}
