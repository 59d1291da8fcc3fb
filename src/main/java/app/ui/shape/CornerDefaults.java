/*
 * Shared Corners instance with all four flags true, equal to new Corners().
 */
package app.ui.shape;

import org.jetbrains.annotations.NotNull;

public final class CornerDefaults {
        @NotNull
        public static final Corners defaultCorners = new Corners(true, true, true, true);
}
