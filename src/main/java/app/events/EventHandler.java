/*
 * Callback contract with a single method that receives a location updates request, an action for
 * finishing, and a handler for GPS settings errors.
 */
package app.events;

import location.LocationUpdatesRequest;

import app.location2.GpsSettingsErrorHandler;
import app.location2.PendingFinishAction;

import org.jetbrains.annotations.NotNull;

public interface EventHandler {
    void onEvent(@NotNull final LocationUpdatesRequest locationRequest,
                @NotNull final PendingFinishAction pendingFinishFunction,
                @NotNull final GpsSettingsErrorHandler pendingErrorFunction
    );
}
