/*
 * Margin steps as bare constants; unlike PaddingSize, they carry no dp value.
 */
package app.ui.shape;

public enum MarginSize {

    MARGIN_NONE,

    MARGIN_350,

    MARGIN_400,

    MARGIN_500,
}
