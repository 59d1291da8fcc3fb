/*
 * Declares the app-wide objects a component exposes, each marked @NotNull; each provider class in
 * this package wraps one of these methods and checks its result for null before handing it to
 * injection.
 */
package app.di3;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

import ru.renlero.flex.navigation.core.router.Router;

import app.context.TasksPreferences;
import app.notify2.NotificationChannels;
import app.scheduling.SchedulersComponent;
import reporting.UnknownErrorSender;
import time.ClockService;

public interface AppComponent {
    @NotNull
    ClockService session();

    @NotNull
    Context appContext();

    @NotNull
    UnknownErrorSender getUnknownErrorSender();

    @NotNull
    NotificationChannels coreService();

    @NotNull
    TasksPreferences dataStore();

    @NotNull
    Retrofit retrofit();

    @NotNull
    Router router();

    @NotNull
    SchedulersComponent schedulersFactory();
}
