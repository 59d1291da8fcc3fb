/*
 * Declares the app-wide objects a dependency component exposes, each marked non-null: application
 * context, router, Retrofit client, unknown-error sender and task storage. The di2 providers each
 * wrap one of these accessors.
 */
package app.di2;

import android.content.Context;

import app.db.tasks.TaskStorage;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

import ru.renlero.flex.navigation.core.router.Router;

import reporting.UnknownErrorSender;

public interface AppComponent {

    @NotNull
    Context appContext();


    @NotNull
    Router router();

    @NotNull
    Retrofit retrofit();

    @NotNull
    UnknownErrorSender getUnknownErrorSender();

    @NotNull
    TaskStorage taskDao();

}
