/*
 * Declares RxJava operations on a shift's tasks: an Observable stream of DoorDeliveryImage values,
 * a Single list of boxes, and a Completable for every action. Those actions start, finish, reset
 * or comment on a task and record an arrival or a location update.
 */
package app.caltadex;

import delivery2.DoorDeliveryImage;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.renlero.flex.base.domain.model.LatLng;
import ru.renlero.flex.common.domain.model.flex.Box;

public interface ShiftTaskRepository {
    @NotNull
    io.reactivex.Observable<DoorDeliveryImage> observeTaskStatus(long shiftId);

    @NotNull
    io.reactivex.Completable startTask(long shiftId);

    @NotNull
    io.reactivex.Completable finishTask(long shiftId);

    @NotNull
    Single<List<Box>> getBoxes(long shiftId);

    /**
     * The location may be null, so an arrival can be recorded without a position.
     */
    @NotNull
    io.reactivex.Completable updateArrival(long shiftId, @NotNull DoorDeliveryImage image,
                         @Nullable LatLng contentDate, boolean filterStatus);

    @NotNull
    io.reactivex.Completable updateLocation(long shiftId, @Nullable LatLng contentDate, boolean isCancelled);

    @NotNull
    io.reactivex.Completable resetTask(long shiftId);

    @NotNull
    io.reactivex.Completable attachComment(long shiftId, @NotNull String comment);
}
