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
    td.r getCourierInfo(long shiftId);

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
    td.j_2 login(@NotNull String login, @NotNull String password);

    @NotNull
    vd.m_2 getLocationTracker();

    /**
     * This returns a plain float, so the distance is computed synchronously.
     */
    float distanceBetween(@NotNull LatLng from, @NotNull LatLng to);

    /**
     * This takes a task id rather than a shift id, and location may be null.
     */
    @NotNull
    td.b_2 arriveAt(long taskId, @Nullable LatLng location);

    @NotNull
    Single getCurrentRoute();

    @NotNull
    yd.l_2 getScanResult(long shiftId, @NotNull String scanCode);
}
