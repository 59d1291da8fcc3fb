/*
 * Startup event keys; the enum defines one constant, APP_INIT_TIME.
 */
package app.startup;

public enum AppStartupEvent {
    APP_INIT_TIME,
}
