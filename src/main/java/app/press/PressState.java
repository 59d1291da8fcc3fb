/*
 * Three states a pressable element can be in, with no data.
 */
package app.press;

public enum PressState {
    ENABLED,
    DISABLED,
    PRESSED
}
