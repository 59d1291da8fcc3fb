/*
 * Wraps one raw long, kept exactly as given with no ThemeColors conversion.
 */
package app.theme;

public final class SolidColor {
    public final long value;

    public SolidColor(long value) {
        this.value = value;
    }
}
