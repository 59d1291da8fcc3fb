/*
 * Immutable set of four per-corner flags with value-based equality, hashing and text form.
 */
package app.ui.shape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Corners {
    public final boolean topLeft;
    public final boolean bottomLeft;
    public final boolean topRight;
    public final boolean bottomRight;

    public Corners() {
        this(true, true, true, true);
    }

    /**
     * The argument order is topLeft, bottomLeft, topRight, bottomRight: the left pair, then the
     * right pair, not clockwise. Swapping the middle two arguments silently changes which corners
     * are set.
     */
    public Corners(boolean topLeft, boolean bottomLeft, boolean topRight, boolean bottomRight) {
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof Corners)) return false;

        Corners corners = (Corners) o;

        if (topLeft != corners.topLeft) return false;
        if (bottomLeft != corners.bottomLeft) return false;
        if (topRight != corners.topRight) return false;
        return bottomRight == corners.bottomRight;
    }

    @Override
    public int hashCode() {
        // Each flag acts as a 0/1 digit in base 31, so all 16 combinations hash differently. For
        // example, all true gives 29791 + 961 + 31 + 1 = 30784.
        int result = (topLeft ? 1 : 0);
        result = 31 * result + (bottomLeft ? 1 : 0);
        result = 31 * result + (topRight ? 1 : 0);
        result = 31 * result + (bottomRight ? 1 : 0);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "Corners(topLeft=" + topLeft + ", bottomLeft=" + bottomLeft + ", topRight=" + topRight + ", bottomRight=" + bottomRight + ')';
    }
}
