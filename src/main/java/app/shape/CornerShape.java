/*
 * Two corner shape kinds, circle and squircle, carrying no data.
 */
package app.shape;

public enum CornerShape {
    CIRCLE,
    SQUIRCLE
}
