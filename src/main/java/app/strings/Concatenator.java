/*
 * Joins a prefix, a long written in decimal, an infix and a suffix. For example, concat("id=", 42,
 * ", ", "ok") yields a builder holding "id=42, ok".
 */
package app.strings;

public final class Concatenator {
    public static StringBuilder concat(
            String prefix,
            long second,
            String infix,
            String suffix
    ) {
        return new StringBuilder(prefix)
                .append(second)
                .append(infix)
                .append(suffix);
    }
}
