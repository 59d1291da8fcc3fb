package app.courier;

import id.x_2;

import org.jetbrains.annotations.NotNull;

public interface CourierClearingProvider {

    /**
     * Returns the courier clearing id wrapped in x_2; declared never null.
     */
    @NotNull
    x_2<String> getCourierClearingId();
}
