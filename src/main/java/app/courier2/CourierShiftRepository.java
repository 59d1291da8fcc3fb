/*
 * Declares courier and shift data access. RxJava Singles give the clearing id and courier type,
 * and a Completable is keyed by courier type. Plain lists of DeliveryMethodItem cover all shifts
 * or one weekday, alongside an availability flag and a Continuation-based clearLocalData.
 */
package app.courier2;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.renlero.flex.common.domain.model.flex.Shift;

import io.reactivex.Completable;


import app.delivery2.DeliveryMethodItem;

public interface CourierShiftRepository {
    @NotNull
    Single<String> getCourierClearingId();

    @Nullable
    Object clearLocalData(@NotNull Continuation<? super Unit> continuation);

    @NotNull
    Single<Shift.CourierType> getCourierType();

    @NotNull
    Completable observeCourierState(@NotNull Shift.CourierType courierType);

    @NotNull
    List<DeliveryMethodItem> getShiftsForDay(int dayOfWeek);

    @NotNull
    List<DeliveryMethodItem> getShifts();

    boolean isAvailable();
}
