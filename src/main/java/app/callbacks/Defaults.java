/*
 * Holds one shared constant referring to the boxed Boolean.FALSE instance.
 */
package app.callbacks;

public final class Defaults {
    public static final Boolean FALSE = Boolean.FALSE;
}
