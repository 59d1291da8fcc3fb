/*
 * Immutable pair of integer coordinates with value-based equality and hashing, and a text form
 * built through StringFormatUtils.
 */
package app.tasks.state;

import app.task.StringFormatUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WidgetPosition {
    public final int x;
    public final int y;

    public WidgetPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    @NotNull
    public final String toString() {
        // Delegates appending y and the trailing text to StringFormatUtils.appendLast.
        return StringFormatUtils.appendLast(new StringBuilder("WidgetPosition(x=").append(this.x).append(""), this.y, "");
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // The same reference returns true at once; otherwise the other object must be a
        // WidgetPosition with equal x and equal y.
        if (this != other) {
            if (!(other instanceof WidgetPosition)) {
                return false;
            } else {
                WidgetPosition position = (WidgetPosition) other;
                if (this.x != position.x) {
                    return false;
                } else {
                    if (this.y != position.y) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the result is x*31 + y; for example (1,2)
        // gives 33 and (2,1) gives 63, so swapped coordinates usually hash apart, and equal
        // positions always hash alike.
        return Integer.hashCode(this.x) * 31 + Integer.hashCode(this.y);
    }
}
