/*
 * Two-value enum naming a start edge and an end edge.
 */
package app.ui.alignment;

public enum Edge {
    START,
    END
}
