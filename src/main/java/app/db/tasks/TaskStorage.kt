/*
 * Persists tasks of several kinds, together with their child records, through abstract primitives
 * that a concrete subclass supplies. The open methods call those primitives in a fixed order. Each
 * save writes the task row with insertTask, then the children for its kind, and ends with
 * updateMemos. Some of these methods delete the task's existing rows by task id before inserting,
 * and others only insert. Order arrival, rejection, memo edits and bulk deletion are also
 * sequences of primitive calls made one after another, with no return value.
 */
package app.db.tasks

import orderid.parseIdPair
import app.task2.TaskDisplayState
import java.time.LocalDateTime
import ru.renlero.flex.common.data.dbmodel.OrderStateDb
import ru.renlero.flex.common.data.dbmodel.RejectReasonDb
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.delivery.ArrivalTimeRequestDb
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryOrderDb
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryPostingOrderNameDb
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryToDoorImageDb
import ru.renlero.flex.common.data.dbmodel.jalratro.JalratroPostingDb
import ru.renlero.flex.common.data.dbmodel.pvz.PvzPostingDb
import ru.renlero.flex.common.data.dbmodel.pvz.PvzTareBoxDb
import ru.renlero.flex.common.data.dbmodel.seller.SellerPickupTaskDb
import ru.renlero.flex.common.data.entities.MemoEntity
import ru.renlero.flex.common.data.entities.PostingPictureEntity
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.common.data.entities.bank.CardPostingEntity
import ru.renlero.flex.common.data.entities.clientreturn.ClientReturnItemEntity
import ru.renlero.flex.common.data.entities.delivery.CardTransactionEntity
import ru.renlero.flex.common.data.entities.delivery.DeliveryItemEntity
import ru.renlero.flex.common.data.entities.delivery.DeliveryOrderEntity
import ru.renlero.flex.common.data.entities.delivery.DeliveryPostingEntity
import ru.renlero.flex.common.data.entities.notifications.TaskNotificationEntity
import ru.renlero.flex.common.data.entities.jalratro.JalratroClientReturnItemEntity
import ru.renlero.flex.common.data.entities.jalratro.JalratroPostingEntity
import ru.renlero.flex.common.data.entities.pvz.PvzPostingEntity
import ru.renlero.flex.common.data.entities.pvz.PvzTareBoxEntity
import ru.renlero.flex.common.data.entities.reason.RejectReasonEntity
import ru.renlero.flex.common.data.entities.seller.SellerCargoEntity
import ru.renlero.flex.common.data.entities.seller.SellerRejectPhotoEntity
import ru.renlero.flex.common.data.entities.seller.SellerRejectReasonEntity
import ru.renlero.flex.common.domain.model.reason.RejectReason

/**
 * A subclass implements every abstract primitive. The open compositions may be overridden, but
 * updateMemos is final, so every save syncs memos the same way.
 */
abstract class TaskStorage {

    /**
     * Built on the first read of dao and reused afterwards. It receives this storage, so the
     * context works against the same instance. Kotlin's default lazy mode is synchronized, so
     * concurrent first reads create one instance.
     */
    private val daoLazy = lazy { TaskMergeContext(this) }

    val dao: TaskMergeContext get() = daoLazy.value

    /**
     * deleteAllData runs before the insert, so whatever it clears is gone even when rejectReasons
     * is empty.
     */
    open fun replaceRejectReasons(rejectReasons: List<RejectReasonEntity>) {
        deleteAllData()
        insertRejectReasons(rejectReasons)
    }

    /**
     * The task row comes first, then the memos. An empty memo list deletes the task's stored memos
     * rather than leaving them.
     */
    open fun saveSellerTask(sellerTask: TaskEntity) {
        insertTask(sellerTask)
        updateMemos(sellerTask.id, sellerTask.memos)
    }

    /**
     * This replaces the return items: rows for the task id are deleted before the new list is
     * saved, so any item missing from returnTask disappears.
     */
    open fun saveClientReturnTask(returnTask: TaskEntity) {
        insertTask(returnTask)
        deleteClientReturnItemsByIds(setOf(returnTask.id))
        saveClientReturnItems(returnTask.clientReturnItems)
        updateMemos(returnTask.id, returnTask.memos)
    }

    /**
     * Writes the task, then all orders, then for each order its postings, each posting's items and
     * finally its card transaction. No existing orders, postings or items are deleted first.
     */
    open fun saveDeliveryTask(deliveryTaskEntity: TaskEntity) {
        insertTask(deliveryTaskEntity)
        val deliveryOrders = deliveryTaskEntity.deliveryOrders
        saveDeliveryOrders(deliveryOrders)
        for (order in deliveryOrders) {
            val postings = order.postings
            saveDeliveryPostings(postings)
            for (posting in postings) {
                saveDeliveryItems(posting.items)
            }
            val orderId = order.idAndTaskId
            val cardTransaction = order.transaction
            // If the order has a transaction, it is saved. If it has none, stored transactions for
            // that idAndTaskId are deleted, so a task saved again without payment data drops the
            // old record.
            if (cardTransaction != null) {
                saveCardTransaction(cardTransaction)
            } else {
                deleteOrderTransactions(orderId)
            }
        }
        updateMemos(deliveryTaskEntity.id, deliveryTaskEntity.memos)
    }

    /**
     * Card postings are saved as given. No delete by task id runs first, unlike in the client
     * return and jalratro return saves.
     */
    open fun saveBankCardDeliveryTask(bankCardDeliveryTask: TaskEntity) {
        insertTask(bankCardDeliveryTask)
        saveCardPostings(bankCardDeliveryTask.bankCardPostings)
        updateMemos(bankCardDeliveryTask.id, bankCardDeliveryTask.memos)
    }

    /**
     * All PVZ postings are saved before any pictures; pictures are then saved one posting at a
     * time, followed by the tare boxes and the memos.
     */
    open fun savePvzTask(pvzTask: TaskEntity) {
        insertTask(pvzTask)
        val pvzPostings = pvzTask.pvzPostings
        savePvzPostings(pvzPostings)
        for (pvzPosting in pvzPostings) {
            savePostingPictures(pvzPosting.pictures)
        }
        savePvzTareBoxes(pvzTask.pvzTareBox)
        updateMemos(pvzTask.id, pvzTask.memos)
    }

    /**
     * Same replace pattern as client returns: existing jalratro return items for this task are
     * deleted before the new list is saved.
     */
    open fun saveJalratroReturnTask(jalratroTask: TaskEntity) {
        insertTask(jalratroTask)
        deleteJalratroReturnItemsByIds(setOf(jalratroTask.id))
        saveJalratroReturnItems(jalratroTask.jalratroClientReturnItems)
        updateMemos(jalratroTask.id, jalratroTask.memos)
    }

    /**
     * Jalratro postings are saved without first deleting the task's earlier postings.
     */
    open fun saveJalratroTask(jalratroTask: TaskEntity) {
        insertTask(jalratroTask)
        saveJalratroPostings(jalratroTask.jalratroPostings)
        updateMemos(jalratroTask.id, jalratroTask.memos)
    }

    /**
     * Writes only the task row and the memos; this method saves no child records.
     */
    open fun savePrincipalTask(principalTask: TaskEntity) {
        insertTask(principalTask)
        updateMemos(principalTask.id, principalTask.memos)
    }

    /**
     * Deletes the task's cargo and also its seller reject reasons and photos, then inserts only
     * the new cargo. Reject data has to be written again through saveSellerRejectData.
     */
    open fun replaceSellerCargo(taskId: Long, cargo: List<SellerCargoEntity>) {
        deleteSellerCargoByIds(setOf(taskId))
        deleteSellerRejectReasonsByIds(setOf(taskId))
        deleteSellerRejectPhotosByIds(setOf(taskId))
        insertSellerCargo(cargo)
    }

    /**
     * Sets the order back to UNDONE, resets its state and clears its delivery date and rejection,
     * then marks the owning task ARRIVED.
     */
    open fun markOrderArrived(orderIdAndTaskId: String) {
        updateOrderState(orderIdAndTaskId, OrderStateDb.UNDONE)
        resetOrderState(orderIdAndTaskId)
        clearOrderDeliveryDate(orderIdAndTaskId)
        clearOrderRejection(orderIdAndTaskId)
        // Only the second component of the parsed key is used; it is the task id passed to
        // updateTaskState after toLong.
        val (_, taskId) = parseIdPair(orderIdAndTaskId)
        updateTaskState(taskId.toLong(), TaskDisplayState.ARRIVED)
    }

    open fun markTaskEnded(taskId: Long) {
        updateTaskState(taskId, TaskDisplayState.ENDED)
    }

    /**
     * Both calls target the same uuids. First setItemsRejection applies the given reason's name
     * and rmsId, then setItemsRejectReason writes RejectReason.EMPTY's name and rmsId.
     */
    open fun rejectItemsByReason(
        itemsUuids: Set<String>, isRejected: Boolean, rejectReason: RejectReasonDb) {
        setItemsRejection(itemsUuids, isRejected, rejectReason.name, rejectReason.rmsId)
        setItemsRejectReason(itemsUuids, RejectReason.EMPTY.name, RejectReason.EMPTY.rmsId)
    }

    /**
     * The reason recorded depends on isRejected: true writes RejectReason.EMPTY to both calls, and
     * false writes the given rejectReason. The isRejected flag itself still goes to
     * rejectOrderWithReason.
     */
    open fun rejectOrder(
        orderIdAndTaskId: String, isRejected: Boolean,
        rejectReason: RejectReasonDb) {
        if (isRejected) {
            // Unlike the other rejection primitives, updateOrderRejection takes the rms id first,
            // then the order key, then the name.
            updateOrderRejection(RejectReason.EMPTY.rmsId, orderIdAndTaskId, RejectReason.EMPTY.name)
            rejectOrderWithReason(orderIdAndTaskId, isRejected, RejectReason.EMPTY.name, RejectReason.EMPTY.rmsId)
        } else {
            updateOrderRejection(rejectReason.rmsId, orderIdAndTaskId, rejectReason.name)
            rejectOrderWithReason(orderIdAndTaskId, isRejected, rejectReason.name, rejectReason.rmsId)
        }
    }

    /**
     * The given reason is written to the task row and passed to the rejection call whatever the
     * value of isRejected.
     */
    open fun rejectTask(
        taskId: Long, isRejected: Boolean,
        rejectReason: RejectReasonDb) {
        updateTaskRejectReason(taskId, rejectReason.rmsId, rejectReason.name)
        rejectTaskWithReason(taskId, isRejected, rejectReason.name, rejectReason.rmsId)
    }

    // An empty text removes an existing memo of the task.
    open fun saveTaskMemo(taskId: Long, text: String) {
        // If the task has no memo, a new one is created even when text is empty. Example: task 7
        // with no memo and "" stores an empty memo. An existing memo is deleted for empty text;
        // otherwise its text is updated in place.
        if (queryMemoByTask(taskId) == null) {
            val memoEntity = MemoEntity()
            memoEntity.taskId = taskId
            memoEntity.text = text
            saveMemo(memoEntity)
        } else if (text.isEmpty()) {
            // Memos are deleted by task id, so every memo of the task goes.
            deleteMemosByIds(setOf(taskId))
        } else {
            updateTaskMemoText(taskId, text)
        }
    }

    /**
     * Deletes before inserting, so afterwards the task holds exactly the given reasons and photos.
     * Empty lists simply clear them.
     */
    open fun saveSellerRejectData(
        taskId: Long,
        sellerRejectReason: List<SellerRejectReasonEntity>,
        sellerRejectPhoto: List<SellerRejectPhotoEntity>
    ) {
        deleteSellerRejectReasonsByIds(setOf(taskId))
        deleteSellerRejectPhotosByIds(setOf(taskId))
        insertSellerRejectReasons(sellerRejectReason)
        insertSellerRejectPhotos(sellerRejectPhoto)
    }

    /**
     * Every save calls this. An empty list deletes all memos of the task, for example memos=[]
     * with taskId 7 calls deleteMemosByIds({7}). A non-empty list is saved without removing stored
     * memos that are absent from it.
     */
    fun updateMemos(taskId: Long, memos: List<MemoEntity>) {
        when {
            memos.isEmpty() -> deleteMemosByIds(setOf(taskId))
            else -> saveMemos(memos)
        }
    }

    /**
     * Each primitive receives the same task id set. Delivery orders, postings and items, card
     * postings and jalratro postings are not touched by this call.
     */
    open fun deleteTaskData(taskIds: Set<Long>) {
        deleteTasksByIds(taskIds)
        deletePostingPicturesByIds(taskIds)
        deletePvzPostingsByIds(taskIds)
        deleteTaskNotificationsByIds(taskIds)
        deleteSellerCargoByIds(taskIds)
        deleteSellerRejectReasonsByIds(taskIds)
        deleteSellerRejectPhotosByIds(taskIds)
        deleteClientReturnItemsByIds(taskIds)
        deleteJalratroReturnItemsByIds(taskIds)
        deleteMemosByIds(taskIds)
        deletePvzTareBoxesByIds(taskIds)
    }

    /**
     * savePvzTask calls this once for each PVZ posting, with that posting's pictures.
     */
    abstract fun savePostingPictures(pictures: List<PostingPictureEntity>)

    /** Whether the task database passes SQLite's integrity check. */
    abstract fun isDatabaseCorrect(): io.reactivex.Single<Boolean>

    abstract fun updateTaskIndex(taskId: Long, index: Int?)

    /**
     * Called by savePvzTask, before any pictures are saved.
     */
    abstract fun savePvzPostings(postings: List<PvzPostingEntity>)

    /**
     * markOrderArrived passes ARRIVED and markTaskEnded passes ENDED.
     */
    abstract fun updateTaskState(taskId: Long, taskState: TaskDisplayState)

    /**
     * savePvzTask calls this after all pictures, with the task's pvzTareBox list.
     */
    abstract fun savePvzTareBoxes(tareBoxes: List<PvzTareBoxEntity>)

    abstract fun setLocalFullInfoFetched(taskId: Long, fetched: Boolean)

    /**
     * replaceRejectReasons calls this right after deleteAllData.
     */
    abstract fun insertRejectReasons(rejectReasons: List<RejectReasonEntity>)

    abstract fun updateItemRejectReason(taskId: Long, rejectReasonId: Long, rejectReasonName: String)

    /**
     * saveClientReturnTask calls this after the task's earlier items have been deleted by id.
     */
    abstract fun saveClientReturnItems(items: List<ClientReturnItemEntity>)

    /**
     * replaceSellerCargo calls this after three deletes by task id.
     */
    abstract fun insertSellerCargo(cargo: List<SellerCargoEntity>)

    abstract fun saveTaskNotification(notification: TaskNotificationEntity)

    /**
     * saveSellerRejectData calls this last, after the reject reasons are inserted.
     */
    abstract fun insertSellerRejectPhotos(photos: List<SellerRejectPhotoEntity>)

    abstract fun observeAllTasks(): io.reactivex.Maybe<*>

    abstract fun insertSellerRejectReasons(reasons: List<SellerRejectReasonEntity>)

    abstract fun queryDeliveryPostingOrderNames(taskId: Long): io.reactivex.Observable<List<DeliveryPostingOrderNameDb>>

    /**
     * The first step of every open save method; all child rows and memos are written after it.
     */
    abstract fun insertTask(task: TaskEntity)

    abstract fun queryDeliveryOrder(orderIdAndTaskId: String): io.reactivex.Observable<DeliveryOrderDb>

    abstract fun queryDeliveryToDoorImage(taskId: Long): io.reactivex.Observable<DeliveryToDoorImageDb>

    abstract fun deleteTask(taskId: Long): io.reactivex.Single<Int>

    abstract fun queryOrderPostingNames(taskId: Long, orderId: Long): io.reactivex.Observable<List<DeliveryPostingOrderNameDb>>

    abstract fun observeTask(taskId: Long): io.reactivex.Maybe<*>

    abstract fun countTasks(): io.reactivex.Flowable<*>

    abstract fun deleteDeliveryOrders(taskId: Long): io.reactivex.Single<Int>

    abstract fun countActiveTasks(): io.reactivex.Flowable<*>

    abstract fun deleteDeliveryOrder(orderIdAndTaskId: String): io.reactivex.Single<Int>

    abstract fun queryTaskState(taskId: Long): io.reactivex.Observable<TaskStateDb>

    abstract fun deletePvzPostings(taskId: Long): io.reactivex.Single<Int>

    abstract fun countPvzPostings(taskId: Long): io.reactivex.Flowable<*>

    abstract fun deleteClientReturnItems(taskId: Long): io.reactivex.Single<Int>

    abstract fun countClientReturnItems(taskId: Long): io.reactivex.Flowable<*>

    abstract fun observeDeliveryTask(taskId: Long): io.reactivex.Maybe<*>

    abstract fun queryDeliveryOrders(taskId: Long): io.reactivex.Observable<List<DeliveryOrderDb>>

    abstract fun deleteSellerCargo(taskId: Long): io.reactivex.Single<Int>

    abstract fun countSellerCargo(taskId: Long): io.reactivex.Flowable<*>

    abstract fun deletePvzTareBoxes(taskId: Long): io.reactivex.Single<Int>

    abstract fun queryJalratroPostings(taskId: Long): io.reactivex.Observable<List<JalratroPostingDb>>

    abstract fun countDeliveryOrders(taskId: Long): io.reactivex.Flowable<*>

    /**
     * saveTaskMemo branches on this result: null means the task has no memo yet.
     */
    abstract fun queryMemoByTask(taskId: Long): MemoEntity?

    abstract fun countJalratroPostings(taskId: Long): io.reactivex.Flowable<*>

    abstract fun deleteSellerRejectReasons(taskId: Long): io.reactivex.Single<Int>

    abstract fun queryPvzPostings(taskId: Long): io.reactivex.Observable<List<PvzPostingDb>>

    abstract fun deleteSellerRejectPhotos(taskId: Long): io.reactivex.Single<LocalDateTime>

    /** Drops the task's proposed arrival time (the time range repository's deleteTimeRanges). */
    abstract fun queryTaskSummary(taskId: Long): io.reactivex.Completable

    abstract fun queryPvzTareBoxes(taskId: Long): io.reactivex.Observable<List<PvzTareBoxDb>>

    /** The task's tare box and posting counts. */
    abstract fun getTaskDetailQuantity(taskId: Long): io.reactivex.Single<ru.renlero.flex.common.data.dbmodel.QuantityDb>

    /** The PVZ task's tare boxes and postings already handed over (state DONE), counted like getTaskDetailQuantity. */
    abstract fun getTransferredQuantity(taskId: Long): io.reactivex.Single<ru.renlero.flex.common.data.dbmodel.QuantityDb>

    /** Keeps the accepted cargo count the server reports for the task. */
    abstract fun updateTaskSortIndex(taskId: Long, acceptedCargoCount: Int?)

    abstract fun observePvzTask(taskId: Long): io.reactivex.Maybe<*>

    abstract fun countScannedPvzPostings(taskId: Long): io.reactivex.Flowable<*>

    abstract fun deleteJalratroPostings(taskId: Long): io.reactivex.Single<Int>

    abstract fun countJalratroReturnItems(taskId: Long): io.reactivex.Flowable<*>

    abstract fun observeJalratroTask(taskId: Long): io.reactivex.Maybe<*>

    abstract fun countDeliveryItems(taskId: Long): io.reactivex.Flowable<*>

    abstract fun updateTaskViewed(taskId: Long): io.reactivex.Completable

    abstract fun observeClientReturnTask(taskId: Long): io.reactivex.Maybe<*>

    abstract fun querySellerPickupTask(taskId: Long): io.reactivex.Observable<SellerPickupTaskDb>

    /**
     * deleteTaskData calls this before the child-table deletes.
     */
    abstract fun deleteTasksByIds(taskIds: Set<Long>)

    abstract fun deleteJalratroReturnItems(taskId: Long): io.reactivex.Single<Int>

    abstract fun deleteDeliveryOrdersByIds(ids: Set<*>)

    /**
     * Takes task ids, not memo ids. updateMemos, saveTaskMemo and deleteTaskData all pass the
     * owning task's id.
     */
    abstract fun deleteMemosByIds(taskIds: Set<Long>)

    abstract fun observeSellerTask(taskId: Long): io.reactivex.Maybe<*>

    abstract fun setPvzPostingsFetched(taskId: Long, fetched: Boolean)

    /**
     * saveJalratroReturnTask calls this with its own task id before saving the new items, and
     * deleteTaskData calls it too.
     */
    abstract fun deleteJalratroReturnItemsByIds(taskIds: Set<Long>)

    abstract fun deleteDeliveryPostings(orderIdAndTaskId: String): io.reactivex.Single<Int>

    abstract fun deleteDeliveryPostingsByIds(ids: Set<*>)

    /**
     * Called only by deleteTaskData among the methods here.
     */
    abstract fun deleteTaskNotificationsByIds(taskIds: Set<Long>)

    /** The notifications stored for these tasks, read before they are dismissed. */
    abstract fun deleteCardPostingsByIds(taskIds: Set<Long>): io.reactivex.Single<List<TaskNotificationEntity>>

    /** Removes the stored notifications of these tasks. */
    abstract fun queryTasksByIds(taskIds: Set<Long>): io.reactivex.Completable

    abstract fun deleteDeliveryItems(orderIdAndTaskId: String): io.reactivex.Single<Int>

    /**
     * deleteTaskData calls this right after deleting the task rows.
     */
    abstract fun deletePostingPicturesByIds(taskIds: Set<Long>)

    abstract fun observeBankCardTask(taskId: Long): io.reactivex.Maybe<*>

    abstract fun updateArrivalTimeRequest(
        taskId: Long,
        from: LocalDateTime,
        to: LocalDateTime,
        feedback: ArrivalTimeRequestDb.Feedback
    )

    /**
     * deleteTaskData calls this after the pictures.
     */
    abstract fun deletePvzPostingsByIds(taskIds: Set<Long>)

    abstract fun deleteCardPostings(taskId: Long): io.reactivex.Single<Int>

    abstract fun setPostingsRejection(postingsUuids: Set<String>, isRejected: Boolean, reasonName: String, reasonRmsId: Long)

    /**
     * Used by replaceRejectReasons, which inserts the new reasons right after it.
     */
    abstract fun deleteAllData()

    abstract fun deleteTaskNotifications(taskId: Long): io.reactivex.Single<Int>

    abstract fun updateTaskComment(taskId: Long, comment: String): io.reactivex.Completable

    /**
     * saveClientReturnTask calls this with a one-element set before saving items; deleteTaskData
     * calls it with the full set.
     */
    abstract fun deleteClientReturnItemsByIds(taskIds: Set<Long>)

    abstract fun deleteMemo(taskId: Long): io.reactivex.Single<Int>

    /**
     * markOrderArrived calls this after the order state has been reset.
     */
    abstract fun clearOrderDeliveryDate(orderIdAndTaskId: String)

    /**
     * Used by replaceSellerCargo and deleteTaskData.
     */
    abstract fun deleteSellerCargoByIds(taskIds: Set<Long>)

    abstract fun observePrincipalTask(taskId: Long): io.reactivex.Maybe<*>

    /**
     * rejectItemsByReason calls this first, with the caller's reason.
     */
    abstract fun setItemsRejection(itemsUuids: Set<String>, isRejected: Boolean, reasonName: String, reasonRmsId: Long)

    /**
     * Both saveSellerRejectData and replaceSellerCargo call this before they insert anything.
     */
    abstract fun deleteSellerRejectReasonsByIds(taskIds: Set<Long>)

    abstract fun deleteAllTasks(): io.reactivex.Single<Int>

    abstract fun deleteSellerRejectPhotosByIds(taskIds: Set<Long>)

    abstract fun deleteAllMemos(): io.reactivex.Single<List<ru.renlero.flex.common.data.dbmodel.TaskInfoDb>>

    /**
     * rejectOrder calls this after updateOrderRejection, with the same name and rmsId.
     */
    abstract fun rejectOrderWithReason(orderIdAndTaskId: String, isRejected: Boolean, reasonName: String, reasonRmsId: Long)

    /**
     * The last delete run by deleteTaskData.
     */
    abstract fun deletePvzTareBoxesByIds(taskIds: Set<Long>)

    abstract fun markTaskFetched(taskId: Long): io.reactivex.Single<Int>

    /**
     * rejectTask calls this after writing the reason to the task row.
     */
    abstract fun rejectTaskWithReason(taskId: Long, isRejected: Boolean, reasonName: String, reasonRmsId: Long)

    abstract fun observeActiveTasks(): io.reactivex.Maybe<*>

    abstract fun markTasksViewed(taskIds: Set<*>): io.reactivex.Completable

    abstract fun markPvzPostingsFetched(taskId: Long): io.reactivex.Single<Int>

    /**
     * rejectTask calls this first; its argument order is task id, rms id, name.
     */
    abstract fun updateTaskRejectReason(taskId: Long, rejectReasonId: Long, rejectReasonName: String)

    /**
     * saveDeliveryTask calls this only for orders whose transaction is null.
     */
    abstract fun deleteOrderTransactions(orderIdAndTaskId: String)

    /**
     * Returns a plain Boolean rather than a reactive type, so it completes on the caller's thread.
     */
    abstract fun taskExists(taskId: Long): Boolean

    /**
     * saveBankCardDeliveryTask calls this with the task's bankCardPostings.
     */
    abstract fun saveCardPostings(postings: List<CardPostingEntity>)

    abstract fun observeTaskMemo(taskId: Long): io.reactivex.Maybe<*>

    /**
     * rejectItemsByReason calls this second, always with RejectReason.EMPTY.
     */
    abstract fun setItemsRejectReason(itemsUuids: Set<String>, reasonName: String, reasonRmsId: Long)

    /**
     * saveDeliveryTask calls this for each order whose transaction is non-null.
     */
    abstract fun saveCardTransaction(transaction: CardTransactionEntity)

    abstract fun deleteTasks(taskIds: Set<*>): io.reactivex.Single<Int>

    /**
     * The last order-level step in markOrderArrived before the task state is updated.
     */
    abstract fun clearOrderRejection(orderIdAndTaskId: String)

    /**
     * saveDeliveryTask calls this once for each posting.
     */
    abstract fun saveDeliveryItems(items: List<DeliveryItemEntity>)

    abstract fun resetTaskRejection(taskId: Long): io.reactivex.Single<Int>

    /**
     * rejectOrder calls this in both branches, with the rms id first.
     */
    abstract fun updateOrderRejection(rejectReasonId: Long, orderIdAndTaskId: String, rejectReasonName: String)

    /**
     * saveDeliveryTask calls this with every order at once, before any postings.
     */
    abstract fun saveDeliveryOrders(orders: List<DeliveryOrderEntity>)

    abstract fun updateTaskNote(taskId: Long, text: String): io.reactivex.Completable

    /**
     * saveDeliveryTask calls this once per order, after all orders are saved.
     */
    abstract fun saveDeliveryPostings(postings: List<DeliveryPostingEntity>)

    /**
     * saveTaskMemo calls this only when a memo exists and the text is not empty.
     */
    abstract fun updateTaskMemoText(taskId: Long, text: String)

    /**
     * saveTaskMemo calls this with a new MemoEntity that has only taskId and text set.
     */
    abstract fun saveMemo(memo: MemoEntity)

    /**
     * markOrderArrived calls this right after setting the order to UNDONE.
     */
    abstract fun resetOrderState(orderIdAndTaskId: String)

    /**
     * markOrderArrived calls this first, with OrderStateDb.UNDONE.
     */
    abstract fun updateOrderState(orderIdAndTaskId: String, orderState: OrderStateDb)

    /**
     * updateMemos calls this only for a non-empty list.
     */
    abstract fun saveMemos(memos: List<MemoEntity>)

    abstract fun rejectTaskPostings(taskId: Long, isRejected: Boolean, reasonName: String, reasonRmsId: Long)

    /**
     * saveJalratroReturnTask calls this after the task's earlier return items are deleted.
     */
    abstract fun saveJalratroReturnItems(items: List<JalratroClientReturnItemEntity>)

    abstract fun rejectTaskItems(taskId: Long, isRejected: Boolean, reasonName: String, reasonRmsId: Long)

    /**
     * saveJalratroTask calls this with no delete beforehand.
     */
    abstract fun saveJalratroPostings(postings: List<JalratroPostingEntity>)

    abstract fun updateOrderComment(orderIdAndTaskId: String, comment: String): io.reactivex.Completable

    abstract fun listenTaskIdList(): io.reactivex.Flowable<List<Long>>

    abstract fun listenTaskInfoList(): io.reactivex.Flowable<List<ru.renlero.flex.common.data.dbmodel.TaskInfoDb>>

    abstract fun getTaskTypeById(taskId: Long): io.reactivex.Maybe<ru.renlero.flex.common.data.dbmodel.TaskTypeDb>

    abstract fun getRejectReasons(type: String): io.reactivex.Single<List<ru.renlero.flex.common.data.dbmodel.RejectReasonDb>>

    abstract fun getDeliveryPosting(postingId: Long): io.reactivex.Single<ru.renlero.flex.common.data.dbmodel.delivery.DeliveryPostingDb>

    abstract fun getSellerRejectPhotos(taskId: Long): io.reactivex.Single<List<ru.renlero.flex.common.data.dbmodel.seller.SellerRejectPhotoDb>>

    abstract fun getSellerRejectReasons(taskId: Long): io.reactivex.Single<List<ru.renlero.flex.common.data.dbmodel.seller.SellerRejectReasonDb>>

    abstract fun getReturnItemByUuid(uuid: String): io.reactivex.Single<ru.renlero.flex.common.data.dbmodel.clientreturn.ClientReturnItemDb>

    abstract fun getDeliveryItem(uuid: String): io.reactivex.Single<ru.renlero.flex.common.data.dbmodel.delivery.DeliveryItemDb>

    abstract fun getPrincipalTaskById(taskId: Long): io.reactivex.Maybe<ru.renlero.flex.common.data.dbmodel.principal.PrincipalTaskDb>

    abstract fun queryClientReturnItems(taskId: Long): io.reactivex.Maybe<SellerPickupTaskDb>

    abstract fun queryTaskCount(): io.reactivex.Maybe<List<ru.renlero.flex.common.data.dbmodel.TaskReportInfoDb>>

    /**
     * Paired with isTaskSynced; both are plain synchronous calls rather than reactive streams.
     */
    abstract fun setTaskSynced(taskId: Long, synced: Boolean)

    abstract fun isTaskSynced(taskId: Long): Boolean

    abstract fun updateDeliveryComment(taskId: Long, photoUrl: String): io.reactivex.Completable

    abstract fun queryOrderTask(photoUuid: String, photoUrl: String): io.reactivex.Completable

    abstract fun queryTaskItems(taskId: Long): io.reactivex.Maybe<ru.renlero.flex.common.data.dbmodel.delivery.DeliveryTaskDb>

    abstract fun findTaskById(taskId: Long): io.reactivex.Maybe<ru.renlero.flex.common.data.dbmodel.clientreturn.ClientReturnTaskDb>

    abstract fun queryTaskPostings(taskId: Long): io.reactivex.Maybe<ru.renlero.flex.common.data.dbmodel.bank.BankTaskDb>

    abstract fun getJalratroTaskById(taskId: Long): io.reactivex.Maybe<ru.renlero.flex.common.data.dbmodel.jalratro.JalratroTaskDb>

    abstract fun getJalratroClientReturnTaskById(taskId: Long): io.reactivex.Maybe<ru.renlero.flex.common.data.dbmodel.jalratro.clientreturn.JalratroClientReturnTaskDb>
}
