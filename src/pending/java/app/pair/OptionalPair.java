/*
 * Holds a Placemark and a Route2, either of which may be null. With no equals or hashCode
 * override, instances compare by identity.
 */
package app.pair;

import map.Placemark;
import map.Route2;

import org.jetbrains.annotations.Nullable;

public final class OptionalPair {
    @Nullable
    public final Placemark first;

    @Nullable
    public final Route2 second;

    public OptionalPair(@Nullable Placemark first, @Nullable Route2 second) {
        this.first = first;
        this.second = second;
    }
}
