/*
 * Visual variants of a button; ButtonStyles maps each one to a style resource.
 */
package ui.button2;

public enum ButtonType {
    ACTION_PRIMARY,
    ACTION_SECONDARY,
    ACTION_TERTIARY,
    ACCENT_PRIMARY,
    ACCENT_SECONDARY,
    NEUTRAL_SECONDARY,
    NEUTRAL_TERTIARY,
    NEGATIVE_SECONDARY,
    TRANSPARENT,
    APPLE,
    BIG_PROMO,
    GOSUSLUGI,
    FRESH_PRIMARY,
    POSITIVE_PRIMARY
}
