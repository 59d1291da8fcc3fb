package flex.task;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.common.domain.model.flex.TaskState;

/**
 * Anything with a TaskState, which the nested mapper turns into a DisplayState.
 */
public interface HasTaskState {

    @NotNull TaskState getState();

    final class TaskStateMapper {

        @NotNull
        public static DisplayState toDisplayState(@NotNull HasTaskState item) {
            @NotNull TaskState state = item.getState();
            switch (state) {
                case NEW:
                case OFFER:
                    return DisplayState.NOT_STARTED;
                case IN_PROGRESS:
                    return DisplayState.ON_WAY;
                case ARRIVED:
                    return DisplayState.ARRIVED;
                case DONE:
                    return DisplayState.DONE;
                case CANCEL:
                    return DisplayState.CANCELLED;
                // A TaskState constant not listed above throws here, so new states need an
                // explicit case.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
