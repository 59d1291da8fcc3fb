package app.delivery3;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.task2.TaskDisplayState;

import ru.renlero.flex.common.domain.model.delivery.DeliveryOrder;
import ru.renlero.flex.common.domain.model.ResultState;
import ru.renlero.flex.common.domain.model.delivery.DeliveryTask;
import ru.renlero.flex.common.domain.model.delivery.DeliveryPostingOrderName;
import ru.renlero.flex.common.domain.model.delivery.PhotoUploadState;
import ru.renlero.flex.common.domain.model.jalratro.JalratroPosting;
import ru.renlero.flex.common.domain.model.pvz.PvzPosting;
import ru.renlero.flex.common.domain.model.pvz.PvzTareBox;
import ru.renlero.flex.common.domain.model.seller.SellerPickupTask;

import io.reactivex.Completable;


import io.reactivex.Flowable;

/**
 * Delivery task operations, mostly keyed by a long id; no method returns plain data directly.
 */
public interface DeliveryApi {
    @NotNull
    Flowable cancelDelivery(long id);

    /** The delivery task from the store, refreshed from the server; the delivery screen shows it. */
    Observable<ResultState<DeliveryTask>> observeTask(long taskId);

    /** Each task type's screen stream: the stored task, refreshed from the server. */
    Flowable<ResultState<ru.renlero.flex.common.domain.model.clientreturn.ClientReturnTask>> observeReturnTask(long taskId);

    Observable<ResultState<ru.renlero.flex.common.domain.model.pvz.PvzTask>> observePvzTask(long taskId);

    Flowable<ResultState<ru.renlero.flex.common.domain.model.jalratro.JalratroTask>> getJalratroObservable(long taskId);

    Flowable<ResultState<ru.renlero.flex.common.domain.model.principal.PrincipalTask>> observePrincipal(long taskId);

    Flowable<ResultState<ru.renlero.flex.common.domain.model.bank.BankTask>> observeBankTask(long taskId);

    Flowable<ResultState<ru.renlero.flex.common.domain.model.jalratro.clientreturn.JalratroClientReturnTask>> observeTaskById(long taskId);

    Flowable<ResultState<SellerPickupTask>> observeSellerTask(long taskId);

    /** The stored client return and parcel locker client return, for their items screens. */
    Single<ru.renlero.flex.common.domain.model.clientreturn.ClientReturnTask> getClientReturnTask(long taskId);

    Single<ru.renlero.flex.common.domain.model.jalratro.clientreturn.JalratroClientReturnTask> getJalratroClientReturnTask(long taskId);

    /** The stored seller pickup, again each time the store changes. */
    Observable<SellerPickupTask> getSellerPickupTask(long taskId);

    /** The stored task's type; empty when the task isn't stored. */
    io.reactivex.Maybe<ru.renlero.flex.common.domain.model.TaskType> getTaskType(long taskId);

    /** The task's weight, item, posting and tare box counts for its detail screen. */
    Single<ru.renlero.flex.common.domain.model.TaskDetailQuantityData> getTaskDetailQuantity(long taskId);

    /** A PVZ task's counts for its quantity details: all, handed over, and accepted by the point. */
    Single<ru.renlero.flex.common.domain.model.PvzDetailQuantityData> getQuantityDetailData(long taskId);

    /** Each task type's details loaded from the server, merged with the stored copy and saved (the batch refresh worker). */
    io.reactivex.Maybe<ru.renlero.flex.common.data.entities.TaskEntity> loadReturnTask(long taskId);

    io.reactivex.Maybe<ru.renlero.flex.common.data.entities.TaskEntity> loadPvzTask(long taskId);

    io.reactivex.Maybe<ru.renlero.flex.common.data.entities.TaskEntity> loadJalratroTask(long taskId);

    io.reactivex.Maybe<ru.renlero.flex.common.data.entities.TaskEntity> loadJalratroClientReturnTask(long taskId);

    io.reactivex.Maybe<ru.renlero.flex.common.data.entities.TaskEntity> loadPrincipalTask(long taskId);

    io.reactivex.Maybe<ru.renlero.flex.common.data.entities.TaskEntity> loadSellerTask(long taskId);

    io.reactivex.Maybe<ru.renlero.flex.common.data.entities.TaskEntity> loadBankTask(long taskId);

    /** The task's expanded hint is not shown again. */
    Completable updateTaskViewed(long taskId);

    @NotNull
    Completable updatePhotoStatus(long id, @NotNull TaskDisplayState taskDisplayState);

    /**
     * Lookup by a string value rather than a numeric id.
     */
    @NotNull
    Observable<DeliveryOrder> findDeliveryOrder(@NotNull String value);

    @NotNull
    Single loadBoxInfo(long id);

    @NotNull
    Single<Integer> loadDeliveryCount();

    @NotNull
    Observable<List<PvzTareBox>> loadTareBoxes(long id);

    @NotNull
    Flowable loadContactInfo(long id);

    @NotNull
    Observable<List<DeliveryOrder>> loadDeliveryOrders(long id);

    @NotNull
    Observable<List<DeliveryPostingOrderName>> loadPostingOrderNames(long id);

    @NotNull
    Observable<List<PvzPosting>> loadPvzPostings(long id);

    @NotNull
    Observable<SellerPickupTask> loadPickupTask(long id);

    @NotNull
    io.reactivex.Maybe completeDelivery(long id);

    @NotNull
    Flowable startDelivery(long id);

    @NotNull
    io.reactivex.Maybe loadSealInfo(long id);

    @NotNull
    io.reactivex.Maybe confirmDelivery(long id);

    @NotNull
    Observable<PhotoUploadState> loadPhotoUploadState(long id);

    @NotNull
    io.reactivex.Maybe loadDeliveryWindow(long id);

    @NotNull
    Flowable loadCourierRoute(long id);

    @NotNull
    Single loadCourierInfo(long id);

    @NotNull
    Observable<List<JalratroPosting>> loadJalratroPostings(long id);

    @NotNull
    io.reactivex.Maybe loadDeliveryStatus(long id);

    @NotNull
    Flowable loadLabel(long id);

    @NotNull
    Single loadOrderItems(long id);

    @NotNull
    Flowable loadRouteInfo(long id);

    @NotNull
    Single loadDeliveryNotes(long id);

    @NotNull
    Flowable loadDeliveryDetails(long id);

    @NotNull
    Flowable loadSignature(long id);

    @NotNull
    Observable<TaskDisplayState> loadDisplayState(long id);

    /**
     * Takes a posting id, like resetTimeReassigned, not the task id used by most methods.
     */
    @NotNull
    io.reactivex.Completable sendTimeReassigned(long postingId);

    @NotNull
    io.reactivex.Completable resetTimeReassigned(long postingId);

    /**
     * The range is bounded by two posting ids, from and to.
     */
    @NotNull
    Observable<List<DeliveryPostingOrderName>> loadOrderNamesForRange(long fromPostingId, long toPostingId);

    @NotNull
    Flowable loadCustomerInfo(long id);

    @NotNull
    Single loadOrderHistory(long id);

    @NotNull
    Single loadCourierStatus(long id);

    @NotNull
    Single loadAddress(long id);

    @NotNull
    Completable updateRecipient(long id, @NotNull String value);

    @NotNull
    io.reactivex.Maybe loadRecipientInfo(long id);

    @NotNull
    io.reactivex.Maybe loadWeightInfo(long id);

    @NotNull
    io.reactivex.Maybe loadTariffInfo(long id);

    @NotNull
    Single loadPickupPoints(long id);

    @NotNull
    Single loadOrderInfo(long id);

    @NotNull
    io.reactivex.Maybe loadPaymentInfo(long id);

    @NotNull
    Single loadPackageInfo(long id);

}
