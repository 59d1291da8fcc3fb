/*
 * Lists what the app's root graph exposes to feature components, from the application Context and
 * Retrofit to the router, preferences and worker helpers. Every accessor is marked @NotNull, and
 * AccountComponent wraps most of them in Provider classes that call the accessor on each get() and
 * reject null.
 */
package account.factory;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.screen.ScreenState;

import app.settings.UserSettingsProvider;

import unread.UnreadCountManager;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences;
import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.WorkerHelper;
import ru.renlero.flex.navigation.core.router.Router;

import reporting.UnknownErrorSender;

public interface AppComponent {
    @NotNull
    Context appContext();

    @NotNull
    ViewModelProvider.Factory getViewModelFactory();

    @NotNull
    AppSystemSharedPreferences getSharedPreferences();

    @NotNull
    UnknownErrorSender getUnknownErrorSender();

    /**
     * Despite its name, this accessor returns an UnreadCountManager, and AccountComponent's
     * AnalyticsTrackerProvider reads it under that name.
     */
    @NotNull
    UnreadCountManager analyticsTracker();

    @NotNull
    ScreenState authSession();

    @NotNull
    Retrofit retrofit();

    @NotNull
    Router router();

    @NotNull
    UserSettingsProvider userPreferencesRepository();

    @NotNull
    WorkerHelper workerHelper();

    @NotNull
    WorkerPreferences workerPreferences();
}
