package app.caltadex;

import delivery2.DoorDeliveryImage;

import id.x_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.renlero.flex.base.domain.model.LatLng;
import ru.renlero.flex.common.domain.model.flex.Box;

/**
 * Every operation is keyed by shiftId, and every result is non-null.
 */
public interface ShiftTaskRepository {
    @NotNull
    id.o_2<DoorDeliveryImage> observeTaskStatus(long shiftId);

    @NotNull
    id.b_2 startTask(long shiftId);

    @NotNull
    id.b_2 finishTask(long shiftId);

    @NotNull
    x_2<List<Box>> getBoxes(long shiftId);

    /**
     * contentDate may be null, and filterStatus is passed through unchanged.
     */
    @NotNull
    id.b_2 updateArrival(long shiftId, @NotNull DoorDeliveryImage image,
                         @Nullable LatLng contentDate, boolean filterStatus);

    @NotNull
    id.b_2 updateLocation(long shiftId, @Nullable LatLng contentDate, boolean isCancelled);

    @NotNull
    id.b_2 resetTask(long shiftId);

    @NotNull
    td.b_2 attachComment(long shiftId, @NotNull String comment);
}
