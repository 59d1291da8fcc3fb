/*
 * Wraps an int as a value object: two instances are equal exactly when their indexes match,
 * hashCode uses Integer.hashCode so equal objects hash alike, and toString gives e.g.
 * PayloadIndex(index=3).
 */
package app.forms;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PayloadIndex {

    public final int index;

    public PayloadIndex(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof PayloadIndex)) {
            return false;
        }

        PayloadIndex other = (PayloadIndex) obj;
        return index == other.index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(index);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("PayloadIndex(index=");
        int i = index;
        return sb.append(i).append(")").toString();
    }
}
