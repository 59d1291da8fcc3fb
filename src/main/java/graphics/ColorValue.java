package graphics;

import androidx.annotation.NonNull;

import indicator.ColorText;

/**
 * A theme colour held as the packed long of a Compose Color, for the Java palettes that keep it in
 * a state holder and unwrap it with {@code value}.
 */
public final class ColorValue {
    @NonNull
    public static final Companion Companion = new Companion();

    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    @NonNull
    public static String colorToString(long value) {
        return ColorText.colorText(value);
    }

    public static boolean colorEquals(long first, long second) {
        return first == second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorValue && ((ColorValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @NonNull
    @Override
    public String toString() {
        return colorToString(value);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
