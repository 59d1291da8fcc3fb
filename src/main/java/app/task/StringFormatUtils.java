package app.task;

/**
 * Ends a toString built in a StringBuilder: appends the last value and the suffix.
 */
public final class StringFormatUtils {
    private StringFormatUtils() {
    }

    public static String appendLast(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
