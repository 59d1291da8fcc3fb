/*
 * Three presentation states: Hidden, FullScreen, or shown as a Dialog.
 */
package app.authstate;

public enum PresentationMode {
    Hidden,
    FullScreen,
    Dialog
}
