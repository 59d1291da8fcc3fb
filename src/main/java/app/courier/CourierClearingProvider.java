package app.courier;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface CourierClearingProvider {

    /**
     * Returns the courier clearing id wrapped in Single; declared never null.
     */
    @NotNull
    Single<String> getCourierClearingId();
}
