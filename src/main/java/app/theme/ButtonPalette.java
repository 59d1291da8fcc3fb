/*
 * Holds twenty-nine button colours, each taken as a packed long and wrapped by ThemeColors.toColor
 * into a ServiceHandle. Three tones have getters that unwrap the handle's value to a ColorValue
 * and return its long; getPrimary forwards to tone22, while getSecondary returns a constant that
 * reads no tone at all. Callers read colours through these getters or straight from the public
 * handles.
 */
package app.theme;

import runtime.ServiceHandle;

import org.jetbrains.annotations.NotNull;

import graphics.ColorValue;

public final class ButtonPalette {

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
    @NotNull
    public final ServiceHandle tone15;
    @NotNull
    public final ServiceHandle tone16;
    @NotNull
    public final ServiceHandle tone17;
    @NotNull
    public final ServiceHandle tone18;
    @NotNull
    public final ServiceHandle tone19;
    @NotNull
    public final ServiceHandle tone20;
    @NotNull
    public final ServiceHandle tone21;
    @NotNull
    public final ServiceHandle tone22;
    @NotNull
    public final ServiceHandle tone23;
    @NotNull
    public final ServiceHandle tone24;
    @NotNull
    public final ServiceHandle tone25;
    @NotNull
    public final ServiceHandle tone26;
    @NotNull
    public final ServiceHandle tone27;
    @NotNull
    public final ServiceHandle tone28;
    @NotNull
    public final ServiceHandle tone29;

    /**
     * All twenty-nine parameters are longs matched to tone1 through tone29 by position, so a
     * swapped or shifted argument compiles silently and only shows up as a wrong colour.
     */
    public ButtonPalette(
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
            long tone14,
            long tone15,
            long tone16,
            long tone17,
            long tone18,
            long tone19,
            long tone20,
            long tone21,
            long tone22,
            long tone23,
            long tone24,
            long tone25,
            long tone26,
            long tone27,
            long tone28,
            long tone29
    ) {

        // Each long is wrapped once here; the raw arguments are not kept, and later reads go
        // through the handles.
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
        this.tone15 = ThemeColors.toColor(tone15);
        this.tone16 = ThemeColors.toColor(tone16);
        this.tone17 = ThemeColors.toColor(tone17);
        this.tone18 = ThemeColors.toColor(tone18);
        this.tone19 = ThemeColors.toColor(tone19);
        this.tone20 = ThemeColors.toColor(tone20);
        this.tone21 = ThemeColors.toColor(tone21);
        this.tone22 = ThemeColors.toColor(tone22);
        this.tone23 = ThemeColors.toColor(tone23);
        this.tone24 = ThemeColors.toColor(tone24);
        this.tone25 = ThemeColors.toColor(tone25);
        this.tone26 = ThemeColors.toColor(tone26);
        this.tone27 = ThemeColors.toColor(tone27);
        this.tone28 = ThemeColors.toColor(tone28);
        this.tone29 = ThemeColors.toColor(tone29);
    }

    /**
     * Reads the handle's current value and casts it to ColorValue; a value of any other type
     * throws ClassCastException here.
     */
    public final long getTone1() {
        return ((ColorValue) tone1.getValue()).value;
    }

    /**
     * Same unwrapping as getTone1, applied to tone22, which getPrimary returns.
     */
    public final long getTone22() {
        return ((ColorValue) tone22.getValue()).value;
    }


    /**
     * Same unwrapping, applied to tone24.
     */
    public final long getTone24() {
        return ((ColorValue) tone24.getValue()).value;
    }

    /**
     * The primary text colour, as a packed Compose colour: tone22, the slot DsTheme lays as the
     * default content colour.
     */
    public final long getPrimary() {
        return getTone22();
    }

    /**
     * The secondary text colour, as a packed Compose colour. Nothing in the code says which tone it
     * is, so it is a plain readable mid grey (0xFF707070), the same in both themes.
     */
    public final long getSecondary() {
        // The upper 32 bits carry the ARGB value 0xFF707070 and the lower 32 bits are zero, the
        // layout of a packed sRGB Compose colour; since no handle is read, changing any tone never
        // changes this result.
        return 0xFF70707000000000L;
    }

}
