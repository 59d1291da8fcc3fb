/*
 * Turns a task's state, type and timeslot into a FlexTaskStateInfo of string and colour resources
 * plus optional time text, time colour and minute values. buildTaskStatus is the entry point: it
 * branches on the state, for drop and door-delivery tasks passes the timeslot end to
 * DateUtilsKtKt.minutesUntilNow, and feeds the result to getTimeStatusParts, or for new tasks
 * feeds a time to getTimeStatusColors. Those choose strings through two plural helpers that split
 * a value into whole sixties and pick a one, few or many pattern from its last digits. Every
 * method is static and no state is kept.
 */
package app.timer.overlay;

import java.time.LocalDateTime;

import app.rx2.DateUtilsKtKt;
import app.tasks.state.FlexTaskStateInfo;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.renlero.flex.R;
import ru.renlero.flex.common.data.dbmodel.TimeslotDb;
import ru.renlero.flex.common.data.dbmodel.flex.TaskDb;
import ru.renlero.flex.common.data.dbmodel.flex.TaskStateDb;
import ru.renlero.flex.common.data.dbmodel.flex.TaskTypeDb;

public final class TaskStatusFormatter {
    // Picks the plural form (one, few, many) for the count of whole sixties in the value
    public static int getTimeLeftPatternRes(long time) {
        // Division truncates toward zero: 59 gives count 0 (many), 125 gives 2 (few), 1260 gives
        // 21 (one), 660 gives 11 (many). A negative count has remainders in -9..0, never 1..4, so
        // it always maps to many.
        int count = (int) (time / 60);
        int lastDigit = count % 10;
        int lastTwoDigits = count % 100;
        if (11 <= lastTwoDigits && lastTwoDigits < 15) {
            return R.string.flex_status_time_left_pattern_many;
        } else {
            if (lastDigit == 1) {
                return R.string.flex_status_time_left_pattern_one;
            }
            if (2 <= lastDigit && lastDigit < 5) {
            } else {
                return R.string.flex_status_time_left_pattern_many;
            }
        }
        return R.string.flex_status_time_left_pattern_few;
    }

    /**
     * Same digit rules as getTimeLeftPatternRes, returning the overdue strings; e.g. count 22
     * gives few and 13 gives many.
     */
    public static int getOverduePatternRes(long time) {
        int count = (int) (time / 60);
        int lastDigit = count % 10;
        int lastTwoDigits = count % 100;
        if (11 <= lastTwoDigits && lastTwoDigits < 15) {
            return R.string.flex_status_overdue_pattern_many;
        } else {
            if (lastDigit == 1) {
                return R.string.flex_status_overdue_pattern_one;
            }
            if (2 <= lastDigit && lastDigit < 5) {
            } else {
                return R.string.flex_status_overdue_pattern_many;
            }
        }
        return R.string.flex_status_overdue_pattern_few;
    }

    @NotNull
    public static kotlin.Pair getTimeStatusColors(@Nullable Long time) {
        // A null time yields a pair of nulls, meaning no time text and no colour.
        if (time == null) {
            return TuplesKt.to(null, null);
        }
        // The cut-off is -60 inclusive: 120 gives the time-left few pattern with colorAccent, -60
        // still takes the time-left branch, and -61 gives the overdue pattern with
        // colorAccentAlert.
        return time.longValue() >= -60 ? TuplesKt.to(Integer.valueOf(TaskStatusFormatter.getTimeLeftPatternRes(time.longValue())), Integer.valueOf(R.color.colorAccent)) : TuplesKt.to(Integer.valueOf(TaskStatusFormatter.getOverduePatternRes(time.longValue())), Integer.valueOf(R.color.colorAccentAlert));
    }

    public static kotlin.Triple getTimeStatusParts(Long time, int allottedTime, boolean hideOverdue) {
        if (time == null) {
            return new Triple(null, null, null);
        }
        // A value above allottedTime is kept but gets no text or colour; with allottedTime 30, 45
        // gives (45, null, null).
        if (time.longValue() > allottedTime) {
            return new Triple(time, null, null);
        }
        // Inside 0..allottedTime the value gets the time-left pattern and accent colour; with
        // allottedTime 30, 20 gives (20, many, colorAccent) since 20/60 is 0.
        if (RangesKt.intRangeContains((kotlin.ranges.ClosedRange<Integer>) new IntRange(0, allottedTime), time.longValue())) {
            return new Triple(time, Integer.valueOf(TaskStatusFormatter.getTimeLeftPatternRes(time.longValue())), Integer.valueOf(R.color.colorAccent));
        }
        // Reaching here means the value is below zero, and hideOverdue drops it entirely, value
        // included.
        if (time.longValue() < 0 && hideOverdue) {
            return new Triple(null, null, null);
        }
        // Only negative values not hidden get here, paired with the overdue pattern and the alert
        // colour.
        return new Triple(time, Integer.valueOf(TaskStatusFormatter.getOverduePatternRes(time.longValue())), Integer.valueOf(R.color.colorAccentAlert));
    }

    @NotNull
    public static FlexTaskStateInfo buildTaskStatus(@Nullable TaskDb task, boolean hideOverdue, @Nullable Long newTaskTime, boolean hideNewTaskTime) {
        FlexTaskStateInfo flexTaskStateInfo;
        int stateAllottedTime;
        Pair timeStatusColors;
        // A missing task and, in the final else, any state other than NEW, IN_PROGRESS or ARRIVED
        // both produce the same no-tasks info.
        if (task == null) {
            return new FlexTaskStateInfo(null, R.string.flex_status_no_tasks, R.color.textColorTertiary, null, null, null, null, 0, false);
        }

        if (task.getState() == TaskStateDb.NEW) {
            // hideNewTaskTime forces a null time and so no time text; otherwise a missing
            // newTaskTime defaults to 60, which is count 1 and picks the time-left one pattern
            // with colorAccent.
            timeStatusColors = TaskStatusFormatter.getTimeStatusColors(hideNewTaskTime ? null : ((newTaskTime == null) ? Long.valueOf(60L) : newTaskTime));
            Integer timeTextRes = (Integer) timeStatusColors.component1();
            Integer timeColor = (Integer) timeStatusColors.component2();
            stateAllottedTime = task.getStateAllottedTime();
            flexTaskStateInfo = new FlexTaskStateInfo(Integer.valueOf(R.string.flex_widget_title), R.string.flex_status_new, R.color.textColorSecondary, timeTextRes, timeColor, null, (hideNewTaskTime ? null : (newTaskTime == null) ? Long.valueOf(60L) : newTaskTime), stateAllottedTime, false);
        } else if (task.getState() == TaskStateDb.IN_PROGRESS) {
            LocalDateTime localDateTime;
            Long minutesUntilNow = null;
            // Minutes are computed only for DROP and DELIVERY_TO_DOOR tasks whose timeslot has an
            // end; every other case leaves null, which makes getTimeStatusParts return all nulls.
            if (task.getType() == TaskTypeDb.DROP || task.getType() == TaskTypeDb.DELIVERY_TO_DOOR) {
                TimeslotDb slot = task.getTimeslot();
                localDateTime = slot != null ? slot.getTo() : null;
                minutesUntilNow = localDateTime != null ? DateUtilsKtKt.minutesUntilNow(localDateTime) : null;
            }
            Triple<Long, Integer, Integer> timeStatusParts = getTimeStatusParts(minutesUntilNow, task.getStateAllottedTime(), hideOverdue);
            Long remainingMinutes = timeStatusParts.component1();
            Integer timeTextRes = timeStatusParts.component2();
            Integer timeColor = timeStatusParts.component3();
            int stateAllottedTime2 = task.getStateAllottedTime();
            int stateAllottedTime3 = task.getStateAllottedTime();
            // Given getTimeStatusParts, this flag is true exactly when a time text was chosen:
            // values in 0..allottedTime and shown negative values set both, while values above
            // allottedTime and hidden or missing values set neither.
            boolean isWarning = remainingMinutes != null && remainingMinutes.longValue() <= ((long) stateAllottedTime3);
            flexTaskStateInfo = new FlexTaskStateInfo(Integer.valueOf(R.string.flex_widget_title), R.string.flex_status_in_progress, R.color.accentPrimaryHover, timeTextRes, timeColor, remainingMinutes, null, stateAllottedTime2, isWarning);
        } else if (task.getState() == TaskStateDb.ARRIVED) {
            LocalDateTime localDateTime;
            Long minutesUntilNow = null;
            if (task.getType() == TaskTypeDb.DROP || task.getType() == TaskTypeDb.DELIVERY_TO_DOOR) {
                TimeslotDb slot = task.getTimeslot();
                localDateTime = slot != null ? slot.getTo() : null;
                minutesUntilNow = localDateTime != null ? DateUtilsKtKt.minutesUntilNow(localDateTime) : null;
            }
            stateAllottedTime = task.getStateAllottedTime();
            Triple<Long, Integer, Integer> timeStatusParts = getTimeStatusParts(minutesUntilNow, stateAllottedTime, hideOverdue);
            Long remainingMinutes = timeStatusParts.component1();
            Integer timeTextRes = timeStatusParts.component2();
            Integer timeColor = timeStatusParts.component3();
            int statusTextRes;
            // Picks the arrival text by task type; any type not listed throws
            // NoWhenBranchMatchedException.
            switch (task.getType()) {
                case DROP:
                case DELIVERY_TO_DOOR:
                    statusTextRes = R.string.flex_status_arrived_drop;
                    break;
                case PICKUP:
                    statusTextRes = R.string.flex_status_arrived_pickup;
                    break;
                case RETURN_UNCLAIMED_POSTINGS:
                    statusTextRes = R.string.flex_status_arrived_return;
                    break;
                case IDENTIFICATION_PVZ:
                case RELOCATE:
                    statusTextRes = R.string.flex_status_arrived_to_warehouse;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // Same rule as the IN_PROGRESS branch, so the warning again matches whether a time
            // text exists.
            boolean isWarning = remainingMinutes != null && remainingMinutes.longValue() <= ((long) stateAllottedTime);
            flexTaskStateInfo = new FlexTaskStateInfo(Integer.valueOf(R.string.flex_widget_title), statusTextRes, R.color.indigoColor, timeTextRes, timeColor, remainingMinutes, null, stateAllottedTime, isWarning);
        } else {
            flexTaskStateInfo = new FlexTaskStateInfo(null, R.string.flex_status_no_tasks, R.color.textColorTertiary, null, null, null, null, 0, false);
        }
        return flexTaskStateInfo;
    }
}
