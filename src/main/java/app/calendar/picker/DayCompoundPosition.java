/*
 * Wraps one int as an immutable value object: two instances are equal and hash alike exactly when
 * their compoundPosition values match, and toString passes a
 * "DayCompoundPosition(compoundPosition=" prefix, the value and an empty suffix to
 * StringFormatUtils.appendLast.
 */
package app.calendar.picker;

import app.task.StringFormatUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DayCompoundPosition {
    public final int compoundPosition;

    @Override
    @NotNull
    public final String toString() {
        return StringFormatUtils.appendLast(new StringBuilder("DayCompoundPosition(compoundPosition="), compoundPosition, "");
    }

    public DayCompoundPosition(int compoundPosition) {
        this.compoundPosition = compoundPosition;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(obj instanceof DayCompoundPosition)) {
            return false;
        }
        DayCompoundPosition dayCompoundPosition = (DayCompoundPosition)obj;
        return this.compoundPosition == dayCompoundPosition.compoundPosition;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.compoundPosition);
    }

}
