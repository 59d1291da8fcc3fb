/*
 * Immutable value wrapping a single registration flag; equals, hashCode and toString all derive
 * from that flag alone.
 */
package app.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelfRegistrationResult {

    public SelfRegistrationResult(boolean isRegistered) {
        this.isRegistered = isRegistered;
    }

    public final boolean isRegistered;

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so comparing with null returns false.
        if (!(other instanceof SelfRegistrationResult)) {
            return false;
        }
        SelfRegistrationResult that = (SelfRegistrationResult) other;
        return isRegistered == that.isRegistered;
    }

    @Override
    public final int hashCode() {
        // True hashes to 1 and false to 0, so equal results get equal hashes.
        return isRegistered ? 1 : 0;
    }

    @Override
    @NotNull
    public final String toString() {
        return "SelfRegistrationResult(isRegistered=" + isRegistered + ")";
    }

}
