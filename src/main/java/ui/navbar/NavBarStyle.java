/*
 * Holds seven colors for a navigation bar with a search field, each stored as a long color value.
 * Equality compares the fields one by one through ColorValue.colorEquals, hashCode folds the raw
 * longs in the same field order, and toString renders every color through the ColorValue helpers.
 * The class is final and its fields are public and final, so an instance never changes after
 * construction.
 */
package ui.navbar;

import kotlin.ULong;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.mutation.ColorStringAppender;

import graphics.ColorValue;

public final class NavBarStyle {

    public final long titleColor;

    public final long subtitleColor;

    public final long iconColor;

    public final long backgroundColor;

    public final long searchBackgroundColor;

    public final long searchPlaceholderColor;

    public final long searchIconColor;

    /**
     * Arguments are stored unchanged; being primitive longs, no color can be null.
     */
    public NavBarStyle(long titleColor, long subtitleColor, long iconColor, long backgroundColor, long searchBackgroundColor, long searchPlaceholderColor, long searchIconColor) {
        this.titleColor = titleColor;
        this.subtitleColor = subtitleColor;
        this.iconColor = iconColor;
        this.backgroundColor = backgroundColor;
        this.searchBackgroundColor = searchBackgroundColor;
        this.searchPlaceholderColor = searchPlaceholderColor;
        this.searchIconColor = searchIconColor;
    }

    /**
     * Uses the usual 31-multiplier fold over the seven fields in declaration order, so the result
     * is h1*31^6 + h2*31^5 + ... + h7 with int overflow wrapping silently; swapping two different
     * colors generally changes the hash.
     */
    public final int hashCode() {
        ColorValue.Companion companion = ColorValue.Companion;
        int result = Long.hashCode(this.titleColor) * 31;
        result = (Long.hashCode(this.subtitleColor) + result) * 31;
        result = (Long.hashCode(this.iconColor) + result) * 31;
        result = (Long.hashCode(this.backgroundColor) + result) * 31;
        result = (Long.hashCode(this.searchBackgroundColor) + result) * 31;
        result = (Long.hashCode(this.searchPlaceholderColor) + result) * 31;
        return Long.hashCode(this.searchIconColor) + result;
    }

    @NotNull
    public final String toString() {
        // Each append call receives one color and the label of the field after it, so labels must
        // stay in step with field order; the last color is written with colorToString, followed by
        // the closing parenthesis.
        StringBuilder builder = new StringBuilder("NavBarStyle(titleColor=");
        ColorStringAppender.append(this.titleColor, builder, ", subtitleColor=");
        ColorStringAppender.append(this.subtitleColor, builder, ", iconColor=");
        ColorStringAppender.append(this.iconColor, builder, ", backgroundColor=");
        ColorStringAppender.append(this.backgroundColor, builder, ", searchBackgroundColor=");
        ColorStringAppender.append(this.searchBackgroundColor, builder, ", searchPlaceholderColor=");
        ColorStringAppender.append(this.searchPlaceholderColor, builder, ", searchIconColor=");
        builder.append((Object) ColorValue.colorToString(this.searchIconColor));
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Checks run in field order and stop at the first mismatch; null or any object that is not
        // a NavBarStyle returns false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavBarStyle)) {
            return false;
        }
        NavBarStyle navBarStyle = (NavBarStyle) obj;
        if (!ColorValue.colorEquals(this.titleColor, navBarStyle.titleColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.subtitleColor, navBarStyle.subtitleColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.iconColor, navBarStyle.iconColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.backgroundColor, navBarStyle.backgroundColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.searchBackgroundColor, navBarStyle.searchBackgroundColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.searchPlaceholderColor, navBarStyle.searchPlaceholderColor)) {
            return false;
        }
        return ColorValue.colorEquals(this.searchIconColor, navBarStyle.searchIconColor);
    }
}
