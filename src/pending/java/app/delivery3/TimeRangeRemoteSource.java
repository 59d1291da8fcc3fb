package app.delivery3;

import id.x_2;

import java.time.LocalDateTime;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.common.domain.model.TimeRange;

import td.s_2;

import yd.q_2;

/**
 * Same operations as TimeRangeRepository, but getTimeRanges and saveTimeRange return q_2 and s_2.
 */
public interface TimeRangeRemoteSource {

    @NotNull
    id.b_2 deleteTimeRanges(long id);

    @NotNull
    x_2<LocalDateTime> getNextAvailableTime(long id);

    @NotNull
    q_2 getTimeRanges(long id);

    @NotNull
    s_2 saveTimeRange(long id, @NotNull TimeRange timeRange);

}
