/*
 * Rounds a double to a given number of decimal places.
 */
package app.rx2;

public final class RoundingUtils {

    public static final double round(double value, int places) {
        // n becomes 10^places, e.g. round(1.25, 1) gives rint(12.5) = 12 and returns 1.2, because
        // rint rounds ties to the even neighbour; places of 0 or less round to a whole number.
        double n = 1.0;
        for (int i = 0; i < places; i++) {
            n *= (double) 10;
        }
        return Math.rint(value * n) / n;
    }
}
