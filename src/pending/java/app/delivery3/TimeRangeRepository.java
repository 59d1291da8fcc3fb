package app.delivery3;

import id.x_2;

import java.time.LocalDateTime;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.common.domain.model.TimeRange;

/**
 * Reads, saves and deletes time ranges; every operation is keyed by a long id.
 */
public interface TimeRangeRepository {

    @NotNull
    id.b_2 deleteTimeRanges(long id);

    @NotNull
    x_2<LocalDateTime> getNextAvailableTime(long id);

    @NotNull
    x_2<List<TimeRange>> getTimeRanges(long id);

    @NotNull
    id.b_2 saveTimeRange(long id, @NotNull TimeRange timeRange);

}
