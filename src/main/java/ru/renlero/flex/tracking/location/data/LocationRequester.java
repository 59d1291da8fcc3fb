package ru.renlero.flex.tracking.location.data;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;

/**
 * Timeouts are in milliseconds. LocationRequesterDefaults supplies a fixed value for callers that
 * have none.
 */
public interface LocationRequester {
    @NotNull
    Single<kotlin.Result<android.location.Location>> requestLocation(long timeoutMillis);

    /** The request with the default timeout, as callers name it. */
    @NotNull
    default Single<kotlin.Result<android.location.Location>> requestLocationDefault() {
        return LocationRequesterDefaults.requestLocationDefault(this);
    }

    // Requests a location with a timeout of 10 seconds.
    public static final class LocationRequesterDefaults {
        public static Single<kotlin.Result<android.location.Location>> requestLocationDefault(LocationRequester locationRequester) {
            return locationRequester.requestLocation(10000L);
        }
    }
}
