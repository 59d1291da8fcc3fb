/*
 * Declares the four non-null objects a host supplies to navigation code: the app Context, a
 * ClockService, an UnknownErrorSender and a Router.
 */
package app.navigation;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import time.ClockService;
import ru.renlero.flex.navigation.core.router.Router;
import reporting.UnknownErrorSender;

public interface AppDependencies {
    @NotNull
    Context appContext();

    @NotNull
    ClockService session();

    @NotNull
    UnknownErrorSender getUnknownErrorSender();

    @NotNull
    Router router();
}
