/*
 * Lists task display states and decides which of them can be stepped back. Reverting is offered
 * only in the full display version, and only from ON_WAY back to NOT_STARTED or from ARRIVED back
 * to ON_WAY.
 */
package app.task2;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.R;
import ru.renlero.flex.common.domain.model.base.DisplayedTaskState;

public enum TaskDisplayState {

    NOT_STARTED, ON_WAY, HAVE_TROUBLES, ARRIVED, ENDED, CANCELED;

    @NotNull public final Pair<Integer, DisplayedTaskState> getRevertInfo(boolean isFullDisplayVersion) {
        // A value of -1 paired with a null target means no revert applies, for example for ENDED,
        // or for any state when the full version is off.
        Integer noStringRes = -1;
        return !isFullDisplayVersion ? new Pair<>(noStringRes, null) :
               this.equals(ON_WAY) ? new Pair<>(Integer.valueOf(R.string.task_revert_state_on_way), DisplayedTaskState.NOT_STARTED) :
               this.equals(ARRIVED) ? new Pair<>(Integer.valueOf(R.string.task_revert_state_arrived), DisplayedTaskState.ON_WAY) :
               new Pair<>(noStringRes, null);
    }

    public final boolean canRevert(boolean isFullDisplayVersion) {
        return isFullDisplayVersion && (this.equals(ON_WAY) || this.equals(ARRIVED));
    }
}
