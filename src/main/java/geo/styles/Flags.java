/*
 * Holds one global Boolean switch whose value is fixed at false.
 */
package geo.styles;

public final class Flags {

    public static final Boolean ENABLED = Boolean.FALSE;
}
