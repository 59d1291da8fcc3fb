package app.mutation;

import graphics.ColorValue;

/** Appends a colour as ColorValue prints it, then the label that follows it, to a data class's toString. */
public final class ColorStringAppender {

    private ColorStringAppender() {
    }

    public static void append(long color, StringBuilder builder, String nextLabel) {
        builder.append(ColorValue.colorToString(color));
        builder.append(nextLabel);
    }
}
