/*
 * Maps each task state to the Android resources used to show it: a title string, a colour and an
 * optional icon drawable. Only COMPLETED, HAVE_TROUBLES and CANCELED carry an icon. Several states
 * share a colour, for example TIMED_OUT and CANCELED, or RUNNING_OUT and HAVE_TROUBLES.
 */
package app.task.state;

import org.jetbrains.annotations.Nullable;

import ru.renlero.flex.R;

public enum TaskStateStyle {
    ARRIVED(R.string.task_state_arrived_title, R.color.taskArrived, null),
    ON_WAY(R.string.task_state_on_way_title, R.color.ozAqua, null),
    TIMED_OUT(R.string.task_state_timed_out_title, R.color.colorAccentAlert, null),
    RUNNING_OUT(R.string.task_state_running_out_title, R.color.ozOrange, null),
    NOT_STARTED(R.string.task_state_not_started_title, R.color.taskNotStarted, null),
    COMPLETED(R.string.task_state_completed_title, R.color.accentSecondary, R.drawable.ic_task_state_done),
    HAVE_TROUBLES(R.string.task_state_have_troubles_title, R.color.ozOrange, R.drawable.ic_task_state_trouble),
    CANCELED(R.string.task_state_canceled_title, R.color.colorAccentAlert, R.drawable.ic_task_state_canceled);

    public final int titleRes;
    public final int colorRes;
    /**
     * This is a boxed Integer so that null can mean no icon; callers must check it before passing
     * it on as a resource ID.
     */
    @Nullable public final Integer iconRes;

    TaskStateStyle(int titleRes, int colorRes, Integer iconRes) {
        this.titleRes = titleRes;
        this.colorRes = colorRes;
        this.iconRes = iconRes;
    }
}
