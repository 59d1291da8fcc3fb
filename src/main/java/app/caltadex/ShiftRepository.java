/*
 * Declares RxJava operations on a courier shift. Task updates arrive as an Observable stream,
 * lookups as Singles, and actions with no result as Completables that either complete or signal an
 * error. Besides the calls keyed by shift, it offers login, arrival at a task with an optional
 * location, the current route, and a plain distance between two points.
 */
package app.caltadex;

import delivery2.DoorDeliveryImage;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.renlero.flex.base.domain.model.LatLng;

public interface ShiftRepository {
    @NotNull
    io.reactivex.Observable<DoorDeliveryImage> observeTasks(long shiftId);

    @NotNull
    io.reactivex.Completable getCourierInfo(long shiftId);

    @NotNull
    io.reactivex.Completable startShift(long shiftId);

    @NotNull
    Single getShiftDetails(long shiftId);

    @NotNull
    io.reactivex.Completable saveNote(long shiftId, @NotNull String note);

    @NotNull
    Single getCourierShift(long shiftId);

    @NotNull
    Single<String> observeCourierName(long shiftId);

    @NotNull
    io.reactivex.Completable login(@NotNull String login, @NotNull String password);

    @NotNull
    io.reactivex.Completable getLocationTracker();

    float distanceBetween(@NotNull LatLng from, @NotNull LatLng to);

    /**
     * The location may be null, so an arrival can be recorded without a position.
     */
    @NotNull
    io.reactivex.Completable arriveAt(long taskId, @Nullable LatLng location);

    @NotNull
    Single getCurrentRoute();

    @NotNull
    io.reactivex.Completable getScanResult(long shiftId, @NotNull String scanCode);
}
