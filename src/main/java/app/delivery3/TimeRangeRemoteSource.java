package app.delivery3;

import io.reactivex.Single;

import java.time.LocalDateTime;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.common.domain.model.TimeRange;

import io.reactivex.Completable;


/**
 * Same operations as TimeRangeRepository, served from the backend.
 */
public interface TimeRangeRemoteSource {

    /**
     * Completes without a value, so success or an error is all the caller learns.
     */
    @NotNull
    io.reactivex.Completable deleteTimeRanges(long id);

    /**
     * Emits a single LocalDateTime or an error.
     */
    @NotNull
    Single<LocalDateTime> getNextAvailableTime(long id);

    /**
     * The Single delivers the whole list at once, never part of it.
     */
    @NotNull
    Single<java.util.List<TimeRange>> getTimeRanges(long id);

    /**
     * Like the delete, this signals only completion or an error.
     */
    @NotNull
    Completable saveTimeRange(long id, @NotNull TimeRange timeRange);

}
