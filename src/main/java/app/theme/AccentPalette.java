/*
 * Holds nine accent colours, each passed in as a packed long and wrapped by ThemeColors.toColor
 * into a ServiceHandle; the class has no getters, so callers read the handles directly.
 */
package app.theme;

import runtime.ServiceHandle;

import org.jetbrains.annotations.NotNull;

public final class AccentPalette {

    @NotNull
    public final ServiceHandle tone1;
    @NotNull
    public final ServiceHandle tone2;
    @NotNull
    public final ServiceHandle tone3;
    @NotNull
    public final ServiceHandle tone4;
    @NotNull
    public final ServiceHandle tone5;
    @NotNull
    public final ServiceHandle tone6;
    @NotNull
    public final ServiceHandle tone7;
    @NotNull
    public final ServiceHandle tone8;
    @NotNull
    public final ServiceHandle tone9;

    /**
     * Arguments map to tone1 through tone9 by position only, so swapping two longs still compiles
     * and just yields a wrong colour.
     */
    public AccentPalette(
            long tone1,
            long tone2,
            long tone3,
            long tone4,
            long tone5,
            long tone6,
            long tone7,
            long tone8,
            long tone9
    ) {

        // Each colour is converted once here, and the fields cannot be reassigned afterwards.
        this.tone1 = ThemeColors.toColor(tone1);
        this.tone2 = ThemeColors.toColor(tone2);
        this.tone3 = ThemeColors.toColor(tone3);
        this.tone4 = ThemeColors.toColor(tone4);
        this.tone5 = ThemeColors.toColor(tone5);
        this.tone6 = ThemeColors.toColor(tone6);
        this.tone7 = ThemeColors.toColor(tone7);
        this.tone8 = ThemeColors.toColor(tone8);
        this.tone9 = ThemeColors.toColor(tone9);
    }
}
