/*
 * Two-valued enum naming the start and end sides, with no data.
 */
package ui.layout;

public enum Boundary {
    START,
    END
}
