/*
 * Declares time range storage keyed by a long id: deleting the ranges, reading them as a list,
 * saving one TimeRange, and getting the next available LocalDateTime.
 */
package app.delivery3;

import io.reactivex.Single;

import java.time.LocalDateTime;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.common.domain.model.TimeRange;

public interface TimeRangeRepository {

    @NotNull
    io.reactivex.Completable deleteTimeRanges(long id);

    @NotNull
    Single<LocalDateTime> getNextAvailableTime(long id);

    @NotNull
    Single<List<TimeRange>> getTimeRanges(long id);

    @NotNull
    io.reactivex.Completable saveTimeRange(long id, @NotNull TimeRange timeRange);

}
