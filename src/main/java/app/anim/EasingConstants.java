/*
 * Provides a shared cubic Bézier easing curve for Compose animations. A class-load check throws
 * IllegalArgumentException if any control-point value is NaN.
 */
package app.anim;

import org.jetbrains.annotations.NotNull;

import androidx.compose.animation.core.CubicBezierEasing;

public final class EasingConstants {
    static {
        if (!(!Float.isNaN(0.0f) && !Float.isNaN(0.55f) &&
                !Float.isNaN(0.45f) && !Float.isNaN(1.0f))) {
            throw new IllegalArgumentException(
                    "Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: " +
                    "0.0, 0.55, 0.45, 1.0.");
        }
        if (!(!Float.isNaN(0.85f) && !Float.isNaN(0.0f) &&
                !Float.isNaN(0.15f) && !Float.isNaN(1.0f))) {
            throw new IllegalArgumentException(
                    "Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: " +
                    "0.85, 0.0, 0.15, 1.0.");
        }
    }

    @NotNull
    public static final CubicBezierEasing standardEasing = new CubicBezierEasing(0.0f, 0.55f, 0.45f, 1.0f);
}
