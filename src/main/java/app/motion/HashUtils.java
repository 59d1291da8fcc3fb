/*
 * Folds a float's hash into a running hash: (Float.hashCode(value) + result) * multiplier.
 */
package app.motion;

public final class HashUtils {
    public static int hashCombine(float value, int result, int multiplier) {
        return (Float.hashCode(value) + result) * multiplier;
    }
}
