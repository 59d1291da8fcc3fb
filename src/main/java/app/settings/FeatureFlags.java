/*
 * Three boolean switches, read synchronously, that callers check before optional paths.
 */
package app.settings;

public interface FeatureFlags {

    boolean isNewPvzFlowAvailable();

    boolean isRevertTaskStateOn();

    boolean isValmeZoAvailable();
}
