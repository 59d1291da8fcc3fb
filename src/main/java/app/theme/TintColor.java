/*
 * Holds a single raw long, stored unchanged and never converted here.
 */
package app.theme;

public final class TintColor {
    public final long value;

    public TintColor(long value) {
        this.value = value;
    }
}
