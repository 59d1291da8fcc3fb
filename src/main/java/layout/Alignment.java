/*
 * Five alignment choices; presets use one overall and two optional overrides.
 */
package layout;

public enum Alignment {
    LEADING,
    TRAILING,
    CENTER,
    FIRST_BASELINE,
    LAST_BASELINE
}
