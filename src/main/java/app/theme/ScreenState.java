/*
 * Holds twenty colours, tone1 to tone20, each passed as a packed long and wrapped by
 * ThemeColors.toColor into a ServiceHandle. The class has no getters or other state, so callers
 * read the public handles directly and unwrap their values themselves.
 */
package app.theme;

import runtime.ServiceHandle;

import org.jetbrains.annotations.NotNull;

public final class ScreenState {

    /**
     * Fields are assigned once in the constructor and cannot be reassigned; a different set of
     * colours needs a new instance.
     */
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

    /**
     * Twenty long parameters map to tone1 through tone20 by position; a swapped pair still
     * compiles and only shows as a wrong colour.
     */
    public ScreenState(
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
            long tone20
    ) {

        // Each argument is converted exactly once, here; the raw longs are not stored, so nothing
        // later can re-read them.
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
    }
}
