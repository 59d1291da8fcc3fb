/*
 * Holds two constant int arrays, one and two values long.
 */
package styleables;

public final class StyleableIds {

    public static final int[] extraAttrs = {2130970127};

    public static final int[] styleableAttrs = {2130968981, 2130969162};
}
