package app.events;

import location.LocationRequest2;

import app.location2.GpsSettingsErrorHandler;
import app.location2.PendingFinishAction;

import org.jetbrains.annotations.NotNull;

/**
 * Single callback taking a location request with its finish and error handlers, all non-null.
 */
public interface EventHandler {
    void onEvent(@NotNull final LocationRequest2 locationRequest,
                @NotNull final PendingFinishAction pendingFinishFunction,
                @NotNull final GpsSettingsErrorHandler pendingErrorFunction
    );
}
