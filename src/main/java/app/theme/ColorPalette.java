/*
 * Holds the thirty-six colours of a general theme, from primary and background through text,
 * state, control and card colours to the scrim, each taken as a packed long and wrapped by
 * ThemeColors.toColor into a ServiceHandle. Only primary and cardFill have getters, which unwrap
 * the handle's value as a ColorValue and return its long; every other colour is read through its
 * public handle.
 */
package app.theme;

import runtime.ServiceHandle;

import org.jetbrains.annotations.NotNull;

import graphics.ColorValue;

public final class ColorPalette {

    /**
     * Every field is set exactly once in the constructor from the parameter of the same name and
     * cannot be reassigned afterwards.
     */
    @NotNull
    public final ServiceHandle primary;
    @NotNull
    public final ServiceHandle primaryVariant;
    @NotNull
    public final ServiceHandle secondary;
    @NotNull
    public final ServiceHandle secondaryVariant;

    @NotNull
    public final ServiceHandle background;
    @NotNull
    public final ServiceHandle surface;
    @NotNull
    public final ServiceHandle error;

    @NotNull
    public final ServiceHandle onPrimary;
    @NotNull
    public final ServiceHandle onSecondary;
    @NotNull
    public final ServiceHandle onBackground;
    @NotNull
    public final ServiceHandle onSurface;
    @NotNull
    public final ServiceHandle onError;

    @NotNull
    public final ServiceHandle outline;
    @NotNull
    public final ServiceHandle divider;
    @NotNull
    public final ServiceHandle hint;
    @NotNull
    public final ServiceHandle disabled;

    @NotNull
    public final ServiceHandle success;
    @NotNull
    public final ServiceHandle warning;
    @NotNull
    public final ServiceHandle info;
    @NotNull
    public final ServiceHandle link;

    @NotNull
    public final ServiceHandle highlight;
    @NotNull
    public final ServiceHandle shadow;
    @NotNull
    public final ServiceHandle overlay;
    @NotNull
    public final ServiceHandle ripple;

    @NotNull
    public final ServiceHandle iconTint;
    @NotNull
    public final ServiceHandle badge;

    @NotNull
    public final ServiceHandle chipFill;
    @NotNull
    public final ServiceHandle chipText;
    @NotNull
    public final ServiceHandle tabIndicator;
    @NotNull
    public final ServiceHandle tabText;

    @NotNull
    public final ServiceHandle inputBorder;
    @NotNull
    public final ServiceHandle inputText;
    @NotNull
    public final ServiceHandle cardFill;
    @NotNull
    public final ServiceHandle cardBorder;
    @NotNull
    public final ServiceHandle cardShadow;

    @NotNull
    public final ServiceHandle scrim;

    /**
     * Thirty-six long parameters bound by position only: a call that swaps two arguments, say
     * surface and background, still compiles and just paints the wrong colour, so keep every call
     * site in this exact order when adding or removing a slot.
     */
    public ColorPalette(
            long primary,
            long primaryVariant,
            long secondary,
            long secondaryVariant,
            long background,
            long surface,
            long error,
            long onPrimary,
            long onSecondary,
            long onBackground,
            long onSurface,
            long onError,
            long outline,
            long divider,
            long hint,
            long disabled,
            long success,
            long warning,
            long info,
            long link,
            long highlight,
            long shadow,
            long overlay,
            long ripple,
            long iconTint,
            long badge,
            long chipFill,
            long chipText,
            long tabIndicator,
            long tabText,
            long inputBorder,
            long inputText,
            long cardFill,
            long cardBorder,
            long cardShadow,
            long scrim
    ) {

        // Conversion happens eagerly for every slot, so building one palette makes thirty-six
        // toColor calls even if only a few colours are ever read; the raw longs are not stored.
        this.primary = ThemeColors.toColor(primary);
        this.primaryVariant = ThemeColors.toColor(primaryVariant);
        this.secondary = ThemeColors.toColor(secondary);
        this.secondaryVariant = ThemeColors.toColor(secondaryVariant);

        this.background = ThemeColors.toColor(background);
        this.surface = ThemeColors.toColor(surface);
        this.error = ThemeColors.toColor(error);

        this.onPrimary = ThemeColors.toColor(onPrimary);
        this.onSecondary = ThemeColors.toColor(onSecondary);
        this.onBackground = ThemeColors.toColor(onBackground);
        this.onSurface = ThemeColors.toColor(onSurface);
        this.onError = ThemeColors.toColor(onError);

        this.outline = ThemeColors.toColor(outline);
        this.divider = ThemeColors.toColor(divider);
        this.hint = ThemeColors.toColor(hint);
        this.disabled = ThemeColors.toColor(disabled);

        this.success = ThemeColors.toColor(success);
        this.warning = ThemeColors.toColor(warning);
        this.info = ThemeColors.toColor(info);
        this.link = ThemeColors.toColor(link);

        this.highlight = ThemeColors.toColor(highlight);
        this.shadow = ThemeColors.toColor(shadow);
        this.overlay = ThemeColors.toColor(overlay);
        this.ripple = ThemeColors.toColor(ripple);

        this.iconTint = ThemeColors.toColor(iconTint);
        this.badge = ThemeColors.toColor(badge);

        this.chipFill = ThemeColors.toColor(chipFill);
        this.chipText = ThemeColors.toColor(chipText);
        this.tabIndicator = ThemeColors.toColor(tabIndicator);
        this.tabText = ThemeColors.toColor(tabText);

        this.inputBorder = ThemeColors.toColor(inputBorder);
        this.inputText = ThemeColors.toColor(inputText);
        this.cardFill = ThemeColors.toColor(cardFill);
        this.cardBorder = ThemeColors.toColor(cardBorder);
        this.cardShadow = ThemeColors.toColor(cardShadow);

        this.scrim = ThemeColors.toColor(scrim);
    }

    /**
     * Unwraps the primary handle: its current value is cast to ColorValue and that object's long
     * is returned; a value of any other type throws ClassCastException.
     */
    public final long getPrimary() {
        return ((ColorValue) primary.getValue()).value;
    }

    /**
     * Same unwrapping as getPrimary, applied to the cardFill handle.
     */
    public final long getCardFill() {
        return ((ColorValue) cardFill.getValue()).value;
    }
}
