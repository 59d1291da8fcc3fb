package app.delivery3;

import id.o_2;
import id.x_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.task2.TaskDisplayState;

import ru.renlero.flex.common.domain.model.delivery.DeliveryOrder;
import ru.renlero.flex.common.domain.model.delivery.DeliveryPostingOrderName;
import ru.renlero.flex.common.domain.model.delivery.PhotoUploadState;
import ru.renlero.flex.common.domain.model.jalratro.JalratroPosting;
import ru.renlero.flex.common.domain.model.pvz.PvzPosting;
import ru.renlero.flex.common.domain.model.pvz.PvzTareBox;
import ru.renlero.flex.common.domain.model.seller.SellerPickupTask;

import td.r;

import reactive.operators.y_2;

import yd.q_2;
import yd.t_2;

/**
 * Delivery task operations, mostly keyed by a long id; no method returns plain data directly.
 */
public interface DeliveryApi {
    @NotNull
    y_2 cancelDelivery(long id);

    @NotNull
    r updatePhotoStatus(long id, @NotNull TaskDisplayState taskDisplayState);

    /**
     * Lookup by a string value rather than a numeric id.
     */
    @NotNull
    o_2<DeliveryOrder> findDeliveryOrder(@NotNull String value);

    @NotNull
    q_2 loadBoxInfo(long id);

    @NotNull
    x_2<Integer> loadDeliveryCount();

    @NotNull
    o_2<List<PvzTareBox>> loadTareBoxes(long id);

    @NotNull
    y_2 loadContactInfo(long id);

    @NotNull
    o_2<List<DeliveryOrder>> loadDeliveryOrders(long id);

    @NotNull
    o_2<List<DeliveryPostingOrderName>> loadPostingOrderNames(long id);

    @NotNull
    o_2<List<PvzPosting>> loadPvzPostings(long id);

    @NotNull
    o_2<SellerPickupTask> loadPickupTask(long id);

    @NotNull
    vd.o_2 completeDelivery(long id);

    @NotNull
    y_2 startDelivery(long id);

    @NotNull
    vd.o_2 loadSealInfo(long id);

    @NotNull
    vd.o_2 confirmDelivery(long id);

    @NotNull
    o_2<PhotoUploadState> loadPhotoUploadState(long id);

    @NotNull
    vd.o_2 loadDeliveryWindow(long id);

    @NotNull
    t_2 loadCourierRoute(long id);

    @NotNull
    yd.k_2 loadCourierInfo(long id);

    @NotNull
    o_2<List<JalratroPosting>> loadJalratroPostings(long id);

    @NotNull
    vd.o_2 loadDeliveryStatus(long id);

    @NotNull
    y_2 loadLabel(long id);

    @NotNull
    q_2 loadOrderItems(long id);

    @NotNull
    y_2 loadRouteInfo(long id);

    @NotNull
    q_2 loadDeliveryNotes(long id);

    @NotNull
    y_2 loadDeliveryDetails(long id);

    @NotNull
    y_2 loadSignature(long id);

    @NotNull
    o_2<TaskDisplayState> loadDisplayState(long id);

    /**
     * Takes a posting id, like resetTimeReassigned, not the task id used by most methods.
     */
    @NotNull
    td.l_2 sendTimeReassigned(long postingId);

    @NotNull
    td.l_2 resetTimeReassigned(long postingId);

    /**
     * The range is bounded by two posting ids, from and to.
     */
    @NotNull
    o_2<List<DeliveryPostingOrderName>> loadOrderNamesForRange(long fromPostingId, long toPostingId);

    @NotNull
    y_2 loadCustomerInfo(long id);

    @NotNull
    q_2 loadOrderHistory(long id);

    @NotNull
    q_2 loadCourierStatus(long id);

    @NotNull
    q_2 loadAddress(long id);

    @NotNull
    r updateRecipient(long id, @NotNull String value);

    @NotNull
    vd.o_2 loadRecipientInfo(long id);

    @NotNull
    vd.o_2 loadWeightInfo(long id);

    @NotNull
    vd.o_2 loadTariffInfo(long id);

    @NotNull
    q_2 loadPickupPoints(long id);

    @NotNull
    q_2 loadOrderInfo(long id);

    @NotNull
    vd.o_2 loadPaymentInfo(long id);

    @NotNull
    q_2 loadPackageInfo(long id);

}
