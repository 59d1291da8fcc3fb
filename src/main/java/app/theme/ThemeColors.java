package app.theme;

import runtime.ServiceHandle;

/** The name the palettes call {@link ColorKt#toColor} by. */
public final class ThemeColors {
    private ThemeColors() {
    }

    public static ServiceHandle toColor(long color) {
        return ColorKt.toColor(color);
    }
}
