/*
 * Component surface that hands out the shared Retrofit, the unknown-error sender and the
 * navigation Router, each declared non-null.
 */
package app.di;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

import ru.renlero.flex.navigation.core.router.Router;

public interface AppComponent {
    @NotNull
    Retrofit retrofit();

    @NotNull
    reporting.UnknownErrorSender getUnknownErrorSender();

    @NotNull
    Router router();
}
