/*
 * Pairs two raw longs, start and end, stored as given without ThemeColors conversion.
 */
package app.theme;

public final class GradientColors {
    public final long start;
    public final long end;

    public GradientColors(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
