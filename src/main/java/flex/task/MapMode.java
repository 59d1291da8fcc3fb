/*
 * Five named map display modes; the enum holds no data or behaviour.
 */
package flex.task;

public enum MapMode {
    STANDARD,
    WITH_BUTTON,
    ON_ROUTE_CALCULATING,
    FORBIDDEN,
    CHANGE_STATE_LOADER
}
