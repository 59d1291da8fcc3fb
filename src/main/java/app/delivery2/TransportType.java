/*
 * Lists two means of transport, each holding a fixed display label set by its constant.
 */
package app.delivery2;

import org.jetbrains.annotations.NotNull;

public enum TransportType {
    PEDESTRIAN(""), AUTO("На машине");

    @NotNull
    public final String label;

    TransportType(String name) {
        this.label = name;
    }
}
