/*
 * Two layout directions; each preset picks one for main and addon.
 */
package layout;

public enum Axis {
    HORIZONTAL,
    VERTICAL
}
