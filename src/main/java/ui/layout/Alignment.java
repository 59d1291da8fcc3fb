/*
 * Six alignment choices, from NONE to first and last baselines.
 */
package ui.layout;

public enum Alignment {
    NONE,
    LEADING,
    TRAILING,
    CENTER,
    FIRST_BASELINE,
    LAST_BASELINE
}
