/*
 * Enumerates three toggles, each keeping the string literal given to its constructor in its public
 * field.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

public enum FeatureToggle {
    TASK_STATE_REVERT("CA-1278"),
    FLEX_TIMER("CA-4374"),
    PVZ_NEW_GIVEOUT_FLOW("CA-4692");

    @NotNull
    public final String ticket;

    FeatureToggle(String interval) {
        ticket = interval;
    }
}
