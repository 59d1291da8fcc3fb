/*
 * Maps each task state to three Android resource ids: a title string, a fill colour and a
 * background colour. The ids are fixed per constant, and the three getters only return them.
 */
package flex.task;

import ru.renlero.flex.R;

public enum DisplayState {

    /**
     * NOT_STARTED is the only state whose background is the transparent colour resource.
     */
    NOT_STARTED(
        R.string.task_state_not_started_title,
        R.color.taskNotStarted,
        R.color.transparent
    ),
    ON_WAY(
        R.string.task_state_on_way_title,
        R.color.ozAqua,
        R.color.taskOnWayBg
    ),
    ARRIVED(
        R.string.task_state_arrived_title,
        R.color.taskArrived,
        R.color.taskArrivedBg
    ),
    DONE(
        R.string.task_state_completed_title,
        R.color.accentSecondary,
        R.color.taskDoneBg
    ),
    CANCELLED(
        R.string.task_state_canceled_title,
        R.color.colorAccentAlert,
        R.color.taskFailBg
    );

    /**
     * These hold resource ids, not resolved text or colours; they must be looked up through
     * Android resources before display.
     */
    public final int titleRes;

    public final int colorRes;

    public final int backgroundRes;

    DisplayState(int titleRes, int colorRes, int backgroundRes) {
        this.titleRes = titleRes;
        this.colorRes = colorRes;
        this.backgroundRes = backgroundRes;
    }

    /** The state's title, as the task lists read it. */
    public int getTitle() {
        return titleRes;
    }

    /** The colour of the state's text and icon. */
    public int getFillColor() {
        return colorRes;
    }

    /** The row's background colour. */
    public int getBackground() {
        return backgroundRes;
    }
}
