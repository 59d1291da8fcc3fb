package app.caltadex;

import delivery2.DoorDeliveryImage;

import id.x_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.renlero.flex.base.domain.model.LatLng;

public interface ShiftRepository {
    @NotNull
    id.o_2<DoorDeliveryImage> observeTasks(long shiftId);

    @NotNull
    td.r getCourierInfo(long shiftId);

    @NotNull
    id.b_2 startShift(long shiftId);

    @NotNull
    yd.q_2 getShiftDetails(long shiftId);

    @NotNull
    id.b_2 saveNote(long shiftId, @NotNull String note);

    @NotNull
    yd.q_2 getCourierShift(long shiftId);

    @NotNull
    x_2<String> observeCourierName(long shiftId);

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
    yd.k_2 getCurrentRoute();

    @NotNull
    yd.l_2 getScanResult(long shiftId, @NotNull String scanCode);
}
