/*
 * Two axis choices, horizontal or vertical, with no attached behaviour.
 */
package ui.layout;

public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
