/*
 * Holds fourteen surface colours, each passed as a packed long and wrapped by ThemeColors.toColor
 * into a ServiceHandle; only tone3 has a getter, which unwraps the handle's value as a ColorValue,
 * and the other tones are read through the public handles.
 */
package app.theme;

import runtime.ServiceHandle;

import org.jetbrains.annotations.NotNull;

import graphics.ColorValue;

public final class SurfacePalette {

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
    @NotNull
    public final ServiceHandle tone10;
    @NotNull
    public final ServiceHandle tone11;
    @NotNull
    public final ServiceHandle tone12;
    @NotNull
    public final ServiceHandle tone13;
    @NotNull
    public final ServiceHandle tone14;

    /**
     * Fourteen long parameters bound to tone1 through tone14 purely by position, so argument order
     * at every call site matters.
     */
    public SurfacePalette(
            long tone1,
            long tone2,
            long tone3,
            long tone4,
            long tone5,
            long tone6,
            long tone7,
            long tone8,
            long tone9,
            long tone10,
            long tone11,
            long tone12,
            long tone13,
            long tone14
    ) {

        // Each value is wrapped once; the raw longs are not kept.
        this.tone1 = ThemeColors.toColor(tone1);
        this.tone2 = ThemeColors.toColor(tone2);
        this.tone3 = ThemeColors.toColor(tone3);
        this.tone4 = ThemeColors.toColor(tone4);
        this.tone5 = ThemeColors.toColor(tone5);
        this.tone6 = ThemeColors.toColor(tone6);
        this.tone7 = ThemeColors.toColor(tone7);
        this.tone8 = ThemeColors.toColor(tone8);
        this.tone9 = ThemeColors.toColor(tone9);
        this.tone10 = ThemeColors.toColor(tone10);
        this.tone11 = ThemeColors.toColor(tone11);
        this.tone12 = ThemeColors.toColor(tone12);
        this.tone13 = ThemeColors.toColor(tone13);
        this.tone14 = ThemeColors.toColor(tone14);
    }

    /**
     * Casts the handle's current value to ColorValue and returns its long; a value of another type
     * throws ClassCastException.
     */
    public final long getTone3() {
        return ((ColorValue) tone3.getValue()).value;
    }
}
