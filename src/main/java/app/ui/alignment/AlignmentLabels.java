/*
 * Maps alignment codes 1, 2 and 3 to "Leading", "Center" and "Trailing"; any other value returns
 * the text "null", not a null reference.
 */
package app.ui.alignment;

public final class AlignmentLabels {

    public static String label(int i) {
        if (i == 1) {
            return "Leading";
        }
        if (i == 2) {
            return "Center";
        }
        if (i != 3) {
            return "null";
        }
        return "Trailing";
    }
}
