/*
 * Implements the task storage on a Room database by building SQL text at run time instead of
 * declaring it in annotations. Writes go through update(), which expands each (?*) list, binds the
 * values, runs the statement in a transaction and returns the changed-row count; single() and
 * completable() defer that work until subscription. Reads bind a RoomSQLiteQuery once through
 * query() and wrap it in a Callable that is run once, or again by RxRoom after each change to the
 * listed tables. The relation loaders fill LongSparseArray maps keyed by task id. The caller must
 * first put an empty list under each id, because a loader only appends to lists that already
 * exist.
 */
package app.db.tasks

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query as dbQuery
import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement
import app.task2.TaskDisplayState
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.time.LocalDateTime
import java.util.concurrent.Callable
import ru.renlero.flex.base.data.db.RoomConverters
import ru.renlero.flex.common.data.db.TasksDatabase
import ru.renlero.flex.common.data.dbmodel.BusinessHoursDb
import ru.renlero.flex.common.data.dbmodel.DimensionsDb
import ru.renlero.flex.common.data.dbmodel.ItemStateDb
import ru.renlero.flex.common.data.dbmodel.MemoDb
import ru.renlero.flex.common.data.dbmodel.OrderStateDb
import ru.renlero.flex.common.data.dbmodel.PictureDb
import ru.renlero.flex.common.data.dbmodel.RejectReasonDb
import ru.renlero.flex.common.data.dbmodel.TaskInfoDb
import ru.renlero.flex.common.data.dbmodel.TaskReportInfoDb
import ru.renlero.flex.common.data.dbmodel.bank.BankTaskDb
import ru.renlero.flex.common.data.dbmodel.bank.CardPostingDb
import ru.renlero.flex.common.data.dbmodel.clientreturn.ClientReturnTaskDb
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryTaskDb
import ru.renlero.flex.common.data.dbmodel.jalratro.JalratroTaskDb
import ru.renlero.flex.common.data.dbmodel.clientreturn.ClientReturnItemDb
import ru.renlero.flex.common.data.dbmodel.principal.PrincipalTaskDb
import ru.renlero.flex.common.data.dbmodel.seller.SellerRejectPhotoDb
import ru.renlero.flex.common.data.dbmodel.seller.SellerRejectReasonDb
import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.dbmodel.delivery.ArrivalTimeRequestDb
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryItemDb
import ru.renlero.flex.common.data.dbmodel.jalratro.clientreturn.JalratroClientReturnItemDb
import ru.renlero.flex.common.data.dbmodel.jalratro.clientreturn.JalratroClientReturnTaskDb
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryOrderDb
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryPostingDb
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryPostingOrderNameDb
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryPostingStateDb
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryToDoorImageDb
import ru.renlero.flex.common.data.dbmodel.jalratro.JalratroPostingDb
import ru.renlero.flex.common.data.dbmodel.jalratro.JalratroPostingStateDb
import ru.renlero.flex.common.data.dbmodel.pvz.PvzPostingDb
import ru.renlero.flex.common.data.dbmodel.pvz.PvzPostingStateDb
import ru.renlero.flex.common.data.dbmodel.pvz.PvzTareBoxDb
import ru.renlero.flex.common.data.dbmodel.pvz.PvzTareBoxStateDb
import ru.renlero.flex.common.data.dbmodel.seller.SellerCargoDb
import ru.renlero.flex.common.data.dbmodel.seller.SellerCargoStateDb
import ru.renlero.flex.common.data.dbmodel.seller.SellerCargoTypeDb
import ru.renlero.flex.common.data.dbmodel.seller.SellerPickupTaskDb
import ru.renlero.flex.common.data.dbmodel.delivery.PaymentDb
import ru.renlero.flex.common.data.entities.MemoEntity
import ru.renlero.flex.common.data.entities.PostingPictureEntity
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.common.data.entities.bank.CardPostingEntity
import ru.renlero.flex.common.data.entities.clientreturn.ClientReturnItemEntity
import ru.renlero.flex.common.data.entities.delivery.CardTransactionEntity
import ru.renlero.flex.common.data.entities.delivery.DeliveryItemEntity
import ru.renlero.flex.common.data.entities.delivery.DeliveryOrderEntity
import ru.renlero.flex.common.data.entities.delivery.DeliveryPostingEntity
import ru.renlero.flex.common.data.entities.jalratro.JalratroClientReturnItemEntity
import ru.renlero.flex.common.data.entities.jalratro.JalratroPostingEntity
import ru.renlero.flex.common.data.entities.notifications.TaskNotificationEntity
import ru.renlero.flex.common.data.entities.pvz.PvzPostingEntity
import ru.renlero.flex.common.data.entities.pvz.PvzTareBoxEntity
import ru.renlero.flex.common.data.entities.reason.RejectReasonEntity
import ru.renlero.flex.common.data.entities.seller.SellerCargoEntity
import ru.renlero.flex.common.data.entities.seller.SellerRejectPhotoEntity
import ru.renlero.flex.common.data.entities.seller.SellerRejectReasonEntity
import ru.renlero.flex.common.domain.model.reason.RejectReason

/**
 * The tasks DAO (table Task and the task-scoped tables) in the form Room generates: inserts go through
 * the insertion adapters, single-table writes run in a transaction, and reads are the query callables,
 * run once or again on each change of the tables they read.
 */
class TasksDaoImpl(db: TasksDatabase) : TaskStorage() {
    /**
     * All three fields hold the same database object under different names.
     * ActiveTaskInfoListQuery reads it as __db and the nullable client-return queries read it as
     * database, so each name must stay while those classes use it.
     */
    @JvmField val __db: RoomDatabase = db
    @JvmField val database: RoomDatabase = db
    @JvmField val roomDatabase: RoomDatabase = db
    /**
     * This statement object is also exposed as __preparedStmtOfUpdateTaskStatus below, so both
     * fields refer to the same instance and share its state.
     */
    @JvmField val updateTaskStateByIdStatement = UpdateTaskState(db)
    @JvmField val __preparedStmtOfUpdateTaskStatus: SharedSQLiteStatement = updateTaskStateByIdStatement
    @JvmField val updateTaskStringStateStatement = UpdateDeliveryOrderStateStatement(db)
    @JvmField val taskDeleteStatement = TaskDelete(db)
    @JvmField val __preparedStmtOfUpdateArrivalTimeRequest = UpdateTaskArrivalTimeStatement(db)

    /**
     * Each adapter writes one entity type. The insert and save methods below hand it to insert(),
     * which runs the adapter inside one transaction, so a list is stored either completely or not
     * at all.
     */
    private val taskInsert = TaskInsertAdapter(this, db)
    private val memoInsert = MemoInsertAdapter(db)
    private val postingPictureInsert = PostingPictureInsertAdapter(db)
    private val pvzPostingInsert = PvzPostingInsertAdapter(this, db)
    private val pvzTareBoxInsert = PvzTareBoxInsert(this, db)
    private val rejectReasonInsert = RejectReasonInsertAdapter(db)
    private val clientReturnItemInsert = ClientReturnItemInserter(this, db)
    private val sellerCargoInsert = SellerCargoInsertAdapter(this, db)
    private val taskNotificationInsert = TaskNotificationInsertAdapter(db)
    private val sellerRejectPhotoInsert = SellerRejectPhotoInsert(db)
    private val sellerRejectReasonInsert = SellerRejectReasonInserter(db)
    private val cardPostingInsert = CardPostingInsertAdapter(db)
    private val cardTransactionInsert = CardTransactionInserter(this, db)
    private val deliveryItemInsert = DeliveryItemInsertAdapter(this, db)
    private val deliveryOrderInsert = DeliveryOrderInsertAdapter(this, db)
    private val deliveryPostingInsert = DeliveryPostingInserter(this, db)
    private val jalratroReturnItemInsert = JalratroClientReturnItemInsertAdapter(db)
    private val jalratroPostingInsert = JalratroPostingInsertAdapter(this, db)

    /**
     * Seventeen columns in a fixed order. The seller pickup, principal and bank task reads append
     * a WHERE clause to this text, and any callable that reads these columns by index depends on
     * this order.
     */
    private val taskColumns = "SELECT id, description, sortPriority, state, type, completeTime, localFullInfoFetched, localIsSynced, " +
        "isPrevious, address_latitude, address_longitude, address_text, dtr_from, dtr_to, recipient_name, recipient_phone, " +
        "recipient_isCallProhibited FROM task"

    /**
     * Thirty-two columns whose positions 0 to 31 are the indexes ActiveTaskInfoListQuery reads.
     * For example, state is at 5, type at 9 and the arrival time request at 29 to 31. Adding or
     * moving a column here shifts every later index in that mapper.
     */
    private val taskInfoColumns = "SELECT id, byDoor, isFullPrepaid, isPremium, sortPriority, state, hasAdultOrder, " +
        "hasAlcoholOrder, hasJewellery, type, isTimeReassigned, completeTime, jalratroName, phone, partsNumber, " +
        "localFullInfoFetched, localRunningOutUpdated, localTimedOutUpdated, localIsSynced, isPrevious, useSecureCode, " +
        "address_latitude, address_longitude, address_text, dtr_from, dtr_to, recipient_name, recipient_phone, " +
        "recipient_isCallProhibited, arrival_time_req_feedback, arrival_time_req_dtr_from, arrival_time_req_dtr_to FROM task"

    // Writes

    private fun <T> inTransaction(block: () -> T): T = __db.runInTransaction(Callable { block() })

    /**
     * Positions start at 1 because SQLite placeholders count from 1. Booleans bind as 1 or 0,
     * Double and Float bind as reals, any other Number binds as a long (an Int 5 binds as 5), an
     * enum binds by its name, and anything else binds through toString().
     */
    private fun bind(statement: SupportSQLiteStatement, args: List<Any?>) {
        args.forEachIndexed { i, arg ->
            when (arg) {
                // A null argument, such as a null acceptedCargoCount or sort index, is bound as
                // SQL NULL rather than skipped, so the placeholders after it keep their positions.
                null -> statement.bindNull(i + 1)
                is Boolean -> statement.bindLong(i + 1, if (arg) 1 else 0)
                is Number -> if (arg is Double || arg is Float) statement.bindDouble(i + 1, arg.toDouble()) else statement.bindLong(i + 1, arg.toLong())
                is Enum<*> -> statement.bindString(i + 1, arg.name)
                else -> statement.bindString(i + 1, arg.toString())
            }
        }
    }

    /** The SQL with each placeholder list written as (?*) filled for its collection argument, and the flat values. */
    private fun expand(sql: String, args: Array<out Any?>): Pair<String, List<Any?>> {
        // Collects the flat bind values in argument order. A collection contributes its elements
        // at the point where its placeholder list sits in the SQL.
        val values = ArrayList<Any?>()
        var text = sql
        // Arguments are walked in order, and each collection replaces the first (?*) still left.
        // Collections must therefore appear among the arguments in the same order as their (?*)
        // lists appear in the SQL, and scalars in the same order as the plain ? marks around them.
        for (arg in args) {
            if (arg is Collection<*>) {
                val builder = StringBuilder("(")
                appendPlaceholders(builder, arg.size)
                // For "DELETE FROM task WHERE id IN (?*)" with setOf(3L, 5L), the text becomes
                // "... IN (?,?)". replaceFirst with a String argument matches literally, so the ?
                // and * are not read as a pattern.
                text = text.replaceFirst("(?*)", builder.append(")").toString())
                // In setItemsRejection the three scalars come first and the uuids after them. That
                // matches its SQL, where the (?*) list is the last placeholder.
                values.addAll(arg)
            } else {
                values.add(arg)
            }
        }
        return text to values
    }

    /** Runs one UPDATE or DELETE; a collection argument fills the placeholder list written as (?*). */
    private fun update(sql: String, vararg args: Any?): Int {
        // The statement text is compiled on every call because the number of placeholders depends
        // on the collection sizes.
        val (text, values) = expand(sql, args)
        val statement = __db.compileStatement(text)
        // use closes the compiled statement even when binding or execution throws.
        return statement.use {
            bind(it, values)
            // Only the execution runs inside the transaction. The result is the number of rows
            // changed or deleted, which single() emits.
            inTransaction { it.executeUpdateDelete() }
        }
    }

    /**
     * Wraps the adapter call in a transaction. Single-entity callers pass a one-element list.
     */
    private fun <T> insert(adapter: androidx.room.EntityInsertionAdapter<T>, items: Iterable<T>) =
        inTransaction { adapter.insert(items) }

    /**
     * The UPDATE or DELETE runs only when the Single is subscribed, and again on each later
     * subscription. It emits the changed-row count, for example 0 when no row matched.
     */
    private fun single(sql: String, vararg args: Any?): Single<Int> = Single.fromCallable { update(sql, *args) }

    /**
     * Opens the readable database on subscription and emits the result of its integrity check.
     */
    override fun isDatabaseCorrect(): Single<Boolean> = Single.fromCallable { __db.openHelper.readableDatabase.isDatabaseIntegrityOk }

    /**
     * Runs the statement on subscription like single(), but discards the row count and only
     * signals completion or an error.
     */
    private fun completable(sql: String, vararg args: Any?): Completable = Completable.fromAction { update(sql, *args) }

    // Reads

    /** Acquires a query; a collection argument fills the placeholder list written as (?*). */
    private fun query(sql: String, vararg args: Any?): RoomSQLiteQuery {
        // Arguments are expanded in the same way as for writes, and the query is acquired with
        // exactly as many bind slots as there are flat values.
        val (text, values) = expand(sql, args)
        val query = RoomSQLiteQuery.acquire(text, values.size)
        // Only Long values bind as integers. Every other value, such as a String orderIdAndTaskId
        // key or a reject reason type, binds as text.
        values.forEachIndexed { i, arg ->
            when (arg) {
                is Long -> query.bindLong(i + 1, arg)
                else -> query.bindString(i + 1, arg.toString())
            }
        }
        return query
    }

    private fun <T> rows(sql: String, vararg args: Any?, map: (Cursor) -> T): Callable<List<T>> {
        // The query is acquired and bound once, when rows() is called. The returned Callable
        // reuses it on every call, so a callable handed to observe() reruns the same SQL with the
        // same values after each table change.
        val query = query(sql, *args)
        return Callable {
            // No transaction is opened here, unlike the query classes that begin one. use closes
            // the cursor after all rows are mapped, so map must not keep the cursor.
            dbQuery(__db, query, false).use { cursor ->
                val list = ArrayList<T>(cursor.count)
                // map is called once per row, with the cursor already on that row. An empty result
                // gives an empty list.
                while (cursor.moveToNext()) list.add(map(cursor))
                list
            }
        }
    }

    /**
     * RxRoom emits the callable's result on subscription and again whenever a listed table is
     * invalidated. Only the tables named here trigger a rerun, which is why the delivery reads
     * list deliveryposting, deliveryitem and deliveryorder together.
     */
    private fun <T : Any> observe(tables: Array<String>, callable: Callable<T>): Observable<T> =
        RxRoom.createObservable(__db, false, tables, callable)

    /**
     * Builds the counting SQL from the table and condition text. For example, count("pvzposting",
     * "taskId = ?", 7L) runs "SELECT COUNT(*) FROM pvzposting WHERE taskId = ?" with 7 bound, and
     * reruns only when that table changes.
     */
    private fun count(table: String, where: String, vararg args: Any?): Flowable<Int> =
        RxRoom.createFlowable(__db, arrayOf(table), TaskIntQuery(this, query("SELECT COUNT(*) FROM $table WHERE $where", *args)))

    /**
     * These helpers find columns by name, so they work with SELECT * whatever the column order,
     * but getColumnIndexOrThrow throws when a name is absent. bool reads any nonzero integer as
     * true.
     */
    private fun Cursor.bool(column: String) = getInt(getColumnIndexOrThrow(column)) != 0
    private fun Cursor.long(column: String) = getLong(getColumnIndexOrThrow(column))
    private fun Cursor.text(column: String) = getString(getColumnIndexOrThrow(column))
    /**
     * Builds the dimensions from four named columns in the order width, height, length, weight.
     * The first three are in millimetres and the last is in grams, as the column names state.
     */
    private fun Cursor.dimensions() = DimensionsDb(long("dimensions_widthMm"), long("dimensions_heightMm"), long("dimensions_lengthMm"), long("dimensions_weightGr"))
    /**
     * Reads the rr_-prefixed reject reason columns. The posting and item mappers share these
     * columns.
     */
    private fun Cursor.reason() = RejectReasonDb(text("rr_name"), long("rr_rmsId"), bool("rr_isPhotoRequired"))
    private fun Cursor.picture() = PictureDb(text("picture_original"), text("picture_thumbnail"))

    /**
     * Runs its own query at once through call(), so each posting mapped by deliveryPosting() costs
     * one more query. An unknown state name makes ItemStateDb.valueOf throw and stops the whole
     * read.
     */
    private fun deliveryItems(postingId: Long): List<DeliveryItemDb> =
        rows("SELECT * FROM deliveryitem WHERE postingId = ?", postingId) { c ->
            DeliveryItemDb(c.text("uuid"), c.long("rezonId"), c.long("itemId"), c.bool("isPassportRequired"), c.text("name"),
                c.long("postingId"), c.getDouble(c.getColumnIndexOrThrow("price")), RoomConverters.fromStringToList(c.text("eans")),
                ItemStateDb.valueOf(c.text("state")), c.text("dataMatrix"), c.picture(), c.reason(), c.bool("localIsSelected"),
                c.bool("localIsGiveoutRejected"))
        }.call()

    private fun deliveryPosting(c: Cursor): DeliveryPostingDb {
        // The id is read first because it also keys the nested item query made at the end of the
        // constructor call.
        val id = c.long("id")
        // Only scanIt and tareBoxId are checked for NULL and mapped to null. Every other column is
        // read directly.
        val tareBox = c.getColumnIndexOrThrow("tareBoxId")
        val scanIt = c.getColumnIndexOrThrow("scanIt")
        return DeliveryPostingDb(c.text("barcode"), c.getDouble(c.getColumnIndexOrThrow("clientAmount")), id,
            if (c.isNull(scanIt)) null else c.getString(scanIt), if (c.isNull(tareBox)) null else c.getLong(tareBox), c.text("name"),
            c.getDouble(c.getColumnIndexOrThrow("priceDelivery")), c.getInt(c.getColumnIndexOrThrow("shortNum")),
            DeliveryPostingStateDb.valueOf(c.text("state")), c.dimensions(), c.text("orderIdAndTaskId"),
            c.getDouble(c.getColumnIndexOrThrow("alcoholServicesValue")), c.bool("isAlcohol"), c.bool("isActive"),
            c.bool("partialIssueDisabled"), c.bool("localIsSelected"), c.reason(), deliveryItems(id), c.picture())
    }

    /**
     * The SQL must select every posting column plus a nameOrder alias, as the two join queries
     * below do. Otherwise text("nameOrder") throws.
     */
    private fun postingOrderNames(sql: String, vararg args: Any?): Callable<List<DeliveryPostingOrderNameDb>> =
        rows(sql, *args) { c -> DeliveryPostingOrderNameDb(c.text("nameOrder"), deliveryPosting(c)) }

    /**
     * Lists the map's keys by index from 0 to size-1. For example, keys 4 and 9 give [4, 9], which
     * expand() turns into IN (?,?).
     */
    private fun taskIds(map: LongSparseArray<*>) = (0 until map.size()).map { map.keyAt(it) }

    /** Fills each task's memo list, keyed by task id, in one query. */
    fun loadMemosByTaskIds(memosByTask: LongSparseArray<ArrayList<MemoDb>>) {
        // Columns are read by position, text at 0 and taskId at 1, which matches this SELECT. A
        // memo whose task id has no entry in the map is dropped by ?.add.
        rows("SELECT `text`,`taskId` FROM `Memo` WHERE `taskId` IN (?*)", taskIds(memosByTask)) { c ->
            memosByTask.get(c.getLong(1))?.add(MemoDb(c.getString(0)))
        }.call()
    }

    /**
     * Delegates to loadMemosByTaskIds, so this name fills the map in the same way.
     */
    fun fetchMemos(memosByTask: LongSparseArray<ArrayList<MemoDb>>) = loadMemosByTaskIds(memosByTask)

    /**
     * Delegates to loadMemosByTaskIds unchanged.
     */
    fun __fetchRelationshipmemoAscomOzonFlexCommonDataDbModelMemoDb_at_ComOzonFlexCommonDataDbTasksDao(memosByTask: LongSparseArray<ArrayList<MemoDb>>) =
        loadMemosByTaskIds(memosByTask)

    /** Fills each bank task's card postings, keyed by task id, in one query. */
    fun __fetchRelationshipcardPostingAscomOzonFlexCommonDataDbModelBankCardPostingDb_at_ComOzonFlexCommonDataDbTasksDao(
        postingsByTask: LongSparseArray<ArrayList<CardPostingDb>>
    ) {
        // Reads id, name and barcode by position 0 to 2 and takes the map key from position 3.
        // Reordering the SELECT would break this mapping.
        rows("SELECT id, name, barcode, taskId FROM cardposting WHERE taskId IN (?*)", taskIds(postingsByTask)) { c ->
            postingsByTask.get(c.getLong(3))?.add(CardPostingDb(c.getLong(0), c.getString(1), c.getString(2)))
        }.call()
    }

    /** Fills each task's delivery orders (with their postings and items), keyed by task id. */
    fun loadOrdersByTaskIds(ordersByTask: LongSparseArray<ArrayList<DeliveryOrderDb>>) {
        // An empty map returns before any query is built, so no IN list with zero placeholders is
        // ever run from here.
        if (ordersByTask.isEmpty()) return
        // DeliveryOrdersQuery maps the orders, and each order is added to the list for its taskId.
        // An order whose taskId has no entry in the map is skipped.
        for (order in DeliveryOrdersQuery(this, query("SELECT * FROM deliveryorder WHERE taskId IN (?*)", taskIds(ordersByTask))).call()) {
            ordersByTask.get(order.taskId)?.add(order)
        }
    }

    /** Fills each client return task's items, keyed by task id, in one query. */
    fun fillClientReturnItems(itemsByTask: LongSparseArray<ArrayList<ClientReturnItemDb>>) {
        // Named columns let SELECT * work. An unknown state name makes ItemStateDb.valueOf throw
        // and stops the whole fill, not only the bad row.
        rows("SELECT * FROM clientreturnitem WHERE taskId IN (?*)", taskIds(itemsByTask)) { c ->
            itemsByTask.get(c.long("taskId"))?.add(ClientReturnItemDb(c.text("uuid"), c.long("rezonId"), c.long("itemId"), c.text("name"),
                c.long("taskId"), RoomConverters.fromStringToList(c.text("eans")), ItemStateDb.valueOf(c.text("state")), c.picture(), c.reason(),
                c.bool("localIsSelected")))
        }.call()
    }

    /** Fills each jalratro task's postings, keyed by task id, in one query. */
    fun apply(postingsByTask: LongSparseArray<ArrayList<JalratroPostingDb>>) {
        // Each row is mapped by jalratroPosting() and added only to a list already present for its
        // taskId.
        rows("SELECT * FROM jalratroposting WHERE taskId IN (?*)", taskIds(postingsByTask)) { c ->
            postingsByTask.get(c.long("taskId"))?.add(jalratroPosting(c))
        }.call()
    }

    /**
     * Reads by column name, so it works with the SELECT * queries that call it. The state name
     * must match a JalratroPostingStateDb constant, or valueOf throws.
     */
    private fun jalratroPosting(c: Cursor) = JalratroPostingDb(c.text("barcode"), c.long("id"), c.text("name"), c.getInt(c.getColumnIndexOrThrow("shortNum")),
        JalratroPostingStateDb.valueOf(c.text("state")), c.dimensions(), c.long("taskId"), c.bool("localIsSelected"), c.reason())

    /**
     * Builds the reject reason as the domain RejectReason from the same rr_ columns that reason()
     * reads for postings and items.
     */
    private fun pvzPosting(c: Cursor) = PvzPostingDb(c.long("id"), c.text("barcode"), c.text("scanIt"), c.text("name"),
        c.getInt(c.getColumnIndexOrThrow("shortNum")), PvzPostingStateDb.valueOf(c.text("state")), c.dimensions(), c.long("taskId"),
        c.bool("localIsSelected"), RejectReason(c.text("rr_name"), c.long("rr_rmsId"), c.bool("rr_isPhotoRequired")))

    /**
     * Maps one tare box by column name. The state text goes through PvzTareBoxStateDb.valueOf.
     */
    private fun pvzTareBox(c: Cursor) =
        PvzTareBoxDb(c.long("id"), PvzTareBoxStateDb.valueOf(c.text("state")), c.text("barcode"), c.long("taskId"), c.bool("localIsSelected"))

    /**
     * Delegates to loadMemosByTaskIds unchanged.
     */
    fun __fetchRelationshipTaskMemoAsMemoDb(memosByTask: LongSparseArray<ArrayList<MemoDb>>) = loadMemosByTaskIds(memosByTask)

    /** Fills each pvz task's postings, keyed by task id, in one query. */
    fun __fetchRelationshipPvzPostingAsPvzPostingDb(postingsByTask: LongSparseArray<ArrayList<PvzPostingDb>>) {
        // Fills postings for the ids already keyed in the map. Rows for other task ids are not
        // returned because of the IN list.
        rows("SELECT * FROM pvzposting WHERE taskId IN (?*)", taskIds(postingsByTask)) { c -> postingsByTask.get(c.long("taskId"))?.add(pvzPosting(c)) }.call()
    }

    /** Fills each pvz task's tare boxes, keyed by task id, in one query. */
    fun __fetchRelationshipPvzTareBoxAsPvzTareBoxDb(boxesByTask: LongSparseArray<ArrayList<PvzTareBoxDb>>) {
        // Same pattern as the pvz posting loader, reading tare boxes through pvzTareBox().
        rows("SELECT * FROM pvztarebox WHERE taskId IN (?*)", taskIds(boxesByTask)) { c -> boxesByTask.get(c.long("taskId"))?.add(pvzTareBox(c)) }.call()
    }

    /** Fills each seller task's cargo list, keyed by task id, in one query. */
    fun loadSellerCargoByTaskIds(cargoByTask: LongSparseArray<ArrayList<SellerCargoDb>>) {
        // Both state and type are stored as enum names and converted back with valueOf, so
        // renaming a constant breaks rows already stored.
        rows("SELECT * FROM sellercargo WHERE taskId IN (?*)", taskIds(cargoByTask)) { c ->
            cargoByTask.get(c.long("taskId"))?.add(SellerCargoDb(c.long("id"), c.text("barcode"), SellerCargoStateDb.valueOf(c.text("state")),
                SellerCargoTypeDb.valueOf(c.text("type")), c.long("taskId"), c.bool("localIsSelected")))
        }.call()
    }

    /**
     * Delegates to the pvz posting loader unchanged.
     */
    fun loadPvzPostings(postingsByTask: LongSparseArray<ArrayList<PvzPostingDb>>) = __fetchRelationshipPvzPostingAsPvzPostingDb(postingsByTask)

    /**
     * Delegates to the pvz tare box loader unchanged.
     */
    fun loadPvzTareBoxes(boxesByTask: LongSparseArray<ArrayList<PvzTareBoxDb>>) = __fetchRelationshipPvzTareBoxAsPvzTareBoxDb(boxesByTask)

    /**
     * Delegates to loadSellerCargoByTaskIds unchanged.
     */
    fun fetchSellerCargo(cargoByTask: LongSparseArray<ArrayList<SellerCargoDb>>) = loadSellerCargoByTaskIds(cargoByTask)

    /**
     * Delegates to loadMemosByTaskIds unchanged.
     */
    fun __fetchRelationshipmemoAsruOzonFlexCommonDataDbdmMemoDb(memosByTask: LongSparseArray<ArrayList<MemoDb>>) = loadMemosByTaskIds(memosByTask)

    /** Fills each jalratro client return task's items, keyed by task id, in one query. */
    fun loadClientReturnItemsByTaskIds(itemsByTask: LongSparseArray<ArrayList<JalratroClientReturnItemDb>>) {
        // Unlike the clientreturnitem mapper, this reads no state and no reject reason columns,
        // only identifiers, name, eans, dataMatrix and picture.
        // NullableJalratroClientReturnTaskQuery calls it after its first cursor pass.
        rows("SELECT * FROM jalratroclientreturnitem WHERE taskId IN (?*)", taskIds(itemsByTask)) { c ->
            itemsByTask.get(c.long("taskId"))?.add(JalratroClientReturnItemDb(c.text("uuid"), c.long("rezonId"), c.long("itemId"), c.text("name"),
                c.long("taskId"), RoomConverters.fromStringToList(c.text("eans")), c.text("dataMatrix"), c.picture()))
        }.call()
    }

    /**
     * Delegates to loadClientReturnItemsByTaskIds unchanged.
     */
    fun __fetchRelationshipclientRetJalratroItemAsruOzonFlexCommonDataDbdmpostamatclientreturnJalratroClientReturnItemDb(
        itemsByTask: LongSparseArray<ArrayList<JalratroClientReturnItemDb>>
    ) = loadClientReturnItemsByTaskIds(itemsByTask)

    /** Fills each posting's item list, keyed by posting id. */
    fun fillDeliveryItems(itemsByPosting: LongSparseArray<ArrayList<DeliveryItemDb>>) {
        // Runs one query per posting id rather than one IN query, so a map with n keys costs n
        // queries. Each result is appended to that posting's list.
        for (postingId in taskIds(itemsByPosting)) itemsByPosting.get(postingId)?.addAll(deliveryItems(postingId))
    }

    /** Fills each order's posting list, keyed by the order's idAndTaskId, in one query. */
    fun fetchDeliveryPostings(postingsByOrder: ArrayMap<String, ArrayList<DeliveryPostingDb>>) {
        // Keys are orderIdAndTaskId strings, which query() binds as text. Each mapped posting also
        // loads its own items through deliveryPosting().
        rows("SELECT * FROM deliveryposting WHERE orderIdAndTaskId IN (?*)", postingsByOrder.keys.toList()) { c ->
            postingsByOrder[c.text("orderIdAndTaskId")]?.add(deliveryPosting(c))
        }.call()
    }

    // TaskStorage

    // The multi-table sequences of TaskStorage run in one transaction each, so they apply whole or not at all.

    override fun replaceRejectReasons(rejectReasons: List<RejectReasonEntity>) = inTransaction { super.replaceRejectReasons(rejectReasons) }
    /**
     * The base implementation's writes on this database run inside this outer transaction and nest
     * within it. A failure in any step therefore rolls back the earlier steps as well.
     */
    override fun saveSellerTask(sellerTask: TaskEntity) = inTransaction { super.saveSellerTask(sellerTask) }
    override fun saveClientReturnTask(returnTask: TaskEntity) = inTransaction { super.saveClientReturnTask(returnTask) }
    override fun saveDeliveryTask(deliveryTaskEntity: TaskEntity) = inTransaction { super.saveDeliveryTask(deliveryTaskEntity) }
    override fun saveBankCardDeliveryTask(bankCardDeliveryTask: TaskEntity) = inTransaction { super.saveBankCardDeliveryTask(bankCardDeliveryTask) }
    override fun savePvzTask(pvzTask: TaskEntity) = inTransaction { super.savePvzTask(pvzTask) }
    override fun saveJalratroReturnTask(jalratroTask: TaskEntity) = inTransaction { super.saveJalratroReturnTask(jalratroTask) }
    override fun saveJalratroTask(jalratroTask: TaskEntity) = inTransaction { super.saveJalratroTask(jalratroTask) }
    override fun savePrincipalTask(principalTask: TaskEntity) = inTransaction { super.savePrincipalTask(principalTask) }
    override fun replaceSellerCargo(taskId: Long, cargo: List<SellerCargoEntity>) = inTransaction { super.replaceSellerCargo(taskId, cargo) }
    override fun markOrderArrived(orderIdAndTaskId: String) = inTransaction { super.markOrderArrived(orderIdAndTaskId) }
    override fun rejectItemsByReason(itemsUuids: Set<String>, isRejected: Boolean, rejectReason: RejectReasonDb) =
        inTransaction { super.rejectItemsByReason(itemsUuids, isRejected, rejectReason) }
    override fun rejectOrder(orderIdAndTaskId: String, isRejected: Boolean, rejectReason: RejectReasonDb) =
        inTransaction { super.rejectOrder(orderIdAndTaskId, isRejected, rejectReason) }
    override fun rejectTask(taskId: Long, isRejected: Boolean, rejectReason: RejectReasonDb) = inTransaction { super.rejectTask(taskId, isRejected, rejectReason) }
    override fun saveTaskMemo(taskId: Long, text: String) = inTransaction { super.saveTaskMemo(taskId, text) }
    override fun saveSellerRejectData(taskId: Long, sellerRejectReason: List<SellerRejectReasonEntity>, sellerRejectPhoto: List<SellerRejectPhotoEntity>) =
        inTransaction { super.saveSellerRejectData(taskId, sellerRejectReason, sellerRejectPhoto) }
    /**
     * Deleting the data of several tasks shares one transaction, so the tables are not left partly
     * cleared when one delete fails.
     */
    override fun deleteTaskData(taskIds: Set<Long>) = inTransaction { super.deleteTaskData(taskIds) }

    /**
     * Emits a fresh id list after each change to the task table, and once on subscription.
     */
    override fun listenTaskIdList(): Flowable<List<Long>> =
        RxRoom.createFlowable(__db, arrayOf("task"), TaskIdsQuery(this, query("SELECT id FROM task")))

    /**
     * Same column list as observeActiveTasks but with no state filter, and followed as a Flowable
     * rather than read once.
     */
    override fun listenTaskInfoList(): Flowable<List<TaskInfoDb>> =
        RxRoom.createFlowable(__db, arrayOf("task"), TaskInfoListQuery(this, query(taskInfoColumns)))

    override fun deleteAllMemos(): Single<List<TaskInfoDb>> = RxRoom.createSingle(TaskInfoListQuery(this, query(taskInfoColumns)))

    /**
     * Maybe.fromCallable runs the read once per subscription and does not follow later changes,
     * unlike listenTaskInfoList.
     */
    override fun observeAllTasks(): Maybe<*> = Maybe.fromCallable(TaskInfoListQuery(this, query(taskInfoColumns)))

    /**
     * ENDED and CANCELED are literal names that must match the TaskStateDb constants, because
     * states are stored by enum name. ActiveTaskInfoListQuery performs this read inside a
     * transaction.
     */
    override fun observeActiveTasks(): Maybe<*> =
        Maybe.fromCallable(ActiveTaskInfoListQuery(this, query("$taskInfoColumns WHERE state NOT IN ('ENDED', 'CANCELED')")))

    /**
     * The id is a Long, so query() binds it as an integer.
     */
    override fun observeTask(taskId: Long): Maybe<*> = Maybe.fromCallable(TaskInfoListQuery(this, query("$taskInfoColumns WHERE id = ?", taskId)))

    override fun observeDeliveryTask(taskId: Long): Maybe<*> = queryTaskItems(taskId)

    override fun observePvzTask(taskId: Long): Maybe<*> = Maybe.fromCallable(LoadPvzTaskCallable(this, query(
        "SELECT id, sortPriority, state, type, completeTime, howToGet, phone, localFullInfoFetched, localIsSynced, isPrevious, " +
            "address_latitude, address_longitude, address_text, dtr_from, dtr_to, wtr_type, wtr_timeInterval FROM task WHERE id = ?", taskId)))

    override fun observeJalratroTask(taskId: Long): Maybe<*> = getJalratroTaskById(taskId)

    override fun observeClientReturnTask(taskId: Long): Maybe<*> = findTaskById(taskId)

    /**
     * Delegates to queryClientReturnItems, which reads through SellerPickupTaskQuery over
     * taskColumns.
     */
    override fun observeSellerTask(taskId: Long): Maybe<*> = queryClientReturnItems(taskId)

    /**
     * Delegates to queryTaskPostings, which reads through FetchBankTaskCallable over taskColumns.
     */
    override fun observeBankCardTask(taskId: Long): Maybe<*> = queryTaskPostings(taskId)

    override fun observePrincipalTask(taskId: Long): Maybe<*> = getPrincipalTaskById(taskId)

    /**
     * Emits one MemoDb per memo row of the task, read by position from the single selected column.
     */
    override fun observeTaskMemo(taskId: Long): Maybe<*> = Maybe.fromCallable(rows("SELECT text FROM memo WHERE taskId = ?", taskId) { MemoDb(it.getString(0)) })

    /**
     * Runs at once on the calling thread and returns the first memo, or null when the task has
     * none.
     */
    override fun queryMemoByTask(taskId: Long): MemoEntity? =
        rows("SELECT taskId, text FROM memo WHERE taskId = ?", taskId) { c -> MemoEntity().apply { this.taskId = c.getLong(0); text = c.getString(1) } }
            .call().firstOrNull()

    /**
     * Runs at once on the calling thread. A task counts as present when at least one row matches
     * the id.
     */
    override fun taskExists(taskId: Long): Boolean = rows("SELECT id FROM task WHERE id = ?", taskId) { it.getLong(0) }.call().isNotEmpty()

    /**
     * Reruns TaskStateQuery after every change to the task table, so the state is followed live.
     */
    override fun queryTaskState(taskId: Long): Observable<TaskStateDb> =
        observe(arrayOf("task"), TaskStateQuery(this, query("SELECT state FROM task WHERE id = ?", taskId)))

    /**
     * Watches all three delivery tables because the mapped orders also contain their postings and
     * items.
     */
    override fun queryDeliveryOrders(taskId: Long): Observable<List<DeliveryOrderDb>> =
        observe(arrayOf("deliveryposting", "deliveryitem", "deliveryorder"), DeliveryOrdersQuery(this, query("SELECT * FROM deliveryorder WHERE taskId = ?", taskId)))

    override fun queryDeliveryOrder(orderIdAndTaskId: String): Observable<DeliveryOrderDb> =
        observe(arrayOf("deliveryposting", "deliveryitem", "deliveryorder"), DeliveryOrdersQuery(this, query("SELECT * FROM deliveryorder WHERE idAndTaskId = ?", orderIdAndTaskId)))
            .flatMap { Observable.fromIterable(it) }

    /**
     * memo and sellercargo are watched together with task, so a change to a memo or to cargo also
     * makes the pickup task read run again.
     */
    override fun querySellerPickupTask(taskId: Long): Observable<SellerPickupTaskDb> =
        observe(arrayOf("memo", "sellercargo", "task"), SellerPickupTaskQuery(this, query("$taskColumns WHERE id = ?", taskId)))

    override fun queryDeliveryToDoorImage(taskId: Long): Observable<DeliveryToDoorImageDb> =
        observe(arrayOf("task"), rows("SELECT localDeliveryToCaltaDexUri, deliveryToCaltaDexUri FROM task WHERE id = ?", taskId) {
            DeliveryToDoorImageDb(it.getString(0), it.getString(1))
        }).flatMap { Observable.fromIterable(it) }

    override fun queryDeliveryPostingOrderNames(taskId: Long): Observable<List<DeliveryPostingOrderNameDb>> =
        observe(arrayOf("deliveryposting", "deliveryitem", "deliveryorder"), postingOrderNames(
            "SELECT p.*, o.name AS nameOrder FROM deliveryposting p INNER JOIN deliveryorder o ON o.idAndTaskId = p.orderIdAndTaskId WHERE o.taskId = ?", taskId))

    override fun queryOrderPostingNames(taskId: Long, orderId: Long): Observable<List<DeliveryPostingOrderNameDb>> =
        observe(arrayOf("deliveryposting", "deliveryitem", "deliveryorder"), postingOrderNames(
            "SELECT p.*, o.name AS nameOrder FROM deliveryposting p INNER JOIN deliveryorder o ON o.idAndTaskId = p.orderIdAndTaskId WHERE o.idAndTaskId = ?", "${orderId}_$taskId"))

    override fun queryJalratroPostings(taskId: Long): Observable<List<JalratroPostingDb>> =
        observe(arrayOf("jalratroposting"), rows("SELECT * FROM jalratroposting WHERE taskId = ?", taskId) { c -> jalratroPosting(c) })

    override fun queryPvzPostings(taskId: Long): Observable<List<PvzPostingDb>> =
        observe(arrayOf("pvzposting"), rows("SELECT * FROM pvzposting WHERE taskId = ?", taskId) { c -> pvzPosting(c) })

    override fun queryPvzTareBoxes(taskId: Long): Observable<List<PvzTareBoxDb>> =
        observe(arrayOf("pvztarebox"), rows("SELECT * FROM pvztarebox WHERE taskId = ?", taskId) { c -> pvzTareBox(c) })

    /** The tare boxes and postings, the postings' weight in grams and the items (delivery or return), each null where the task has none. */
    override fun getTaskDetailQuantity(taskId: Long): Single<ru.renlero.flex.common.data.dbmodel.QuantityDb> = Single.zip(
        RxRoom.createSingle(FetchQuantityCallable(this, query(
            "SELECT (SELECT COUNT(*) FROM pvztarebox WHERE taskId = ?), (SELECT COUNT(*) FROM pvzposting WHERE taskId = ?) + " +
                "(SELECT COUNT(*) FROM deliveryposting p INNER JOIN deliveryorder o ON o.idAndTaskId = p.orderIdAndTaskId WHERE o.taskId = ?)",
            taskId, taskId, taskId))),
        RxRoom.createSingle(WeightQuantityQuery(this, query(
            "SELECT SUM(w), NULL FROM (SELECT dimensions_weightGr AS w FROM pvzposting WHERE taskId = ? UNION ALL " +
                "SELECT p.dimensions_weightGr FROM deliveryposting p INNER JOIN deliveryorder o ON o.idAndTaskId = p.orderIdAndTaskId WHERE o.taskId = ?)",
            taskId, taskId))),
        RxRoom.createSingle(TaskQuantityQuery(this, query(
            "SELECT NULLIF((SELECT COUNT(*) FROM deliveryitem i INNER JOIN deliveryposting p ON p.id = i.postingId " +
                "INNER JOIN deliveryorder o ON o.idAndTaskId = p.orderIdAndTaskId WHERE o.taskId = ?) + (SELECT COUNT(*) FROM clientreturnitem WHERE taskId = ?), 0)",
            taskId, taskId)))
    ) { counts, weight, items -> counts.copy(sumWeightGr = weight.sumWeightGr, itemsQuantity = items.itemsQuantity) }

    /**
     * Counts only tare boxes and pvz postings in state DONE. The two placeholders are both bound
     * to taskId.
     */
    override fun getTransferredQuantity(taskId: Long): Single<ru.renlero.flex.common.data.dbmodel.QuantityDb> =
        RxRoom.createSingle(FetchQuantityCallable(this, query(
            "SELECT (SELECT COUNT(*) FROM pvztarebox WHERE taskId = ? AND state = 'DONE'), (SELECT COUNT(*) FROM pvzposting WHERE taskId = ? AND state = 'DONE')",
            taskId, taskId)))

    override fun updateTaskSortIndex(taskId: Long, acceptedCargoCount: Int?) {
        // Writes the acceptedCargoCount column. A null count is bound as NULL.
        update("UPDATE task SET acceptedCargoCount = ? WHERE id = ?", acceptedCargoCount, taskId)
    }

    /**
     * The condition "1" matches every row, so this counts all tasks.
     */
    override fun countTasks(): Flowable<*> = count("task", "1")
    override fun countActiveTasks(): Flowable<*> = count("task", "state NOT IN ('ENDED', 'CANCELED')")
    override fun countPvzPostings(taskId: Long): Flowable<*> = count("pvzposting", "taskId = ?", taskId)
    /**
     * Counts only the postings whose localIsSelected flag is stored as 1.
     */
    override fun countScannedPvzPostings(taskId: Long): Flowable<*> = count("pvzposting", "taskId = ? AND localIsSelected = 1", taskId)
    override fun countClientReturnItems(taskId: Long): Flowable<*> = count("clientreturnitem", "taskId = ?", taskId)
    override fun countSellerCargo(taskId: Long): Flowable<*> = count("sellercargo", "taskId = ?", taskId)
    override fun countDeliveryOrders(taskId: Long): Flowable<*> = count("deliveryorder", "taskId = ?", taskId)
    override fun countJalratroPostings(taskId: Long): Flowable<*> = count("jalratroposting", "taskId = ?", taskId)
    override fun countJalratroReturnItems(taskId: Long): Flowable<*> = count("jalratroclientreturnitem", "taskId = ?", taskId)
    /**
     * Items are reached through their posting and order. Only deliveryitem is watched, so changes
     * to the posting or order tables alone do not rerun the count.
     */
    override fun countDeliveryItems(taskId: Long): Flowable<*> =
        count("deliveryitem", "postingId IN (SELECT p.id FROM deliveryposting p INNER JOIN deliveryorder o ON o.idAndTaskId = p.orderIdAndTaskId WHERE o.taskId = ?)", taskId)

    /**
     * The single task is wrapped in a one-element list for the adapter, inside a transaction.
     */
    override fun insertTask(task: TaskEntity) = insert(taskInsert, listOf(task))
    override fun saveMemo(memo: MemoEntity) = insert(memoInsert, listOf(memo))
    /**
     * Stores all memos in one transaction. An empty list inserts nothing.
     */
    override fun saveMemos(memos: List<MemoEntity>) = insert(memoInsert, memos)
    override fun savePostingPictures(pictures: List<PostingPictureEntity>) = insert(postingPictureInsert, pictures)
    override fun savePvzPostings(postings: List<PvzPostingEntity>) = insert(pvzPostingInsert, postings)
    override fun savePvzTareBoxes(tareBoxes: List<PvzTareBoxEntity>) = insert(pvzTareBoxInsert, tareBoxes)
    override fun insertRejectReasons(rejectReasons: List<RejectReasonEntity>) = insert(rejectReasonInsert, rejectReasons)
    override fun saveClientReturnItems(items: List<ClientReturnItemEntity>) = insert(clientReturnItemInsert, items)
    override fun insertSellerCargo(cargo: List<SellerCargoEntity>) = insert(sellerCargoInsert, cargo)
    override fun saveTaskNotification(notification: TaskNotificationEntity) = insert(taskNotificationInsert, listOf(notification))
    override fun insertSellerRejectPhotos(photos: List<SellerRejectPhotoEntity>) = insert(sellerRejectPhotoInsert, photos)
    override fun insertSellerRejectReasons(reasons: List<SellerRejectReasonEntity>) = insert(sellerRejectReasonInsert, reasons)
    override fun saveCardPostings(postings: List<CardPostingEntity>) = insert(cardPostingInsert, postings)
    override fun saveCardTransaction(transaction: CardTransactionEntity) = insert(cardTransactionInsert, listOf(transaction))
    override fun saveDeliveryItems(items: List<DeliveryItemEntity>) = insert(deliveryItemInsert, items)
    override fun saveDeliveryOrders(orders: List<DeliveryOrderEntity>) = insert(deliveryOrderInsert, orders)
    override fun saveDeliveryPostings(postings: List<DeliveryPostingEntity>) = insert(deliveryPostingInsert, postings)
    override fun saveJalratroReturnItems(items: List<JalratroClientReturnItemEntity>) = insert(jalratroReturnItemInsert, items)
    override fun saveJalratroPostings(postings: List<JalratroPostingEntity>) = insert(jalratroPostingInsert, postings)

    /**
     * Writes sortPriority. A null index is bound as NULL.
     */
    override fun updateTaskIndex(taskId: Long, index: Int?) { update("UPDATE task SET sortPriority = ? WHERE id = ?", index, taskId) }
    /**
     * The display state is passed on as its enum name to the callable, which runs at once on the
     * calling thread.
     */
    override fun updateTaskState(taskId: Long, taskState: TaskDisplayState) { UpdateTaskTextAndLongCallable(taskId, taskState.name, this).call() }
    /**
     * The Boolean is bound as 1 or 0 by bind().
     */
    override fun setLocalFullInfoFetched(taskId: Long, fetched: Boolean) { update("UPDATE task SET localFullInfoFetched = ? WHERE id = ?", fetched, taskId) }
    /**
     * Writes the same localFullInfoFetched column as setLocalFullInfoFetched.
     */
    override fun setPvzPostingsFetched(taskId: Long, fetched: Boolean) { update("UPDATE task SET localFullInfoFetched = ? WHERE id = ?", fetched, taskId) }
    override fun updateItemRejectReason(taskId: Long, rejectReasonId: Long, rejectReasonName: String) {
        // Reaches the items through postings joined to the task's orders. Values bind in the order
        // rmsId, name, taskId.
        update("UPDATE deliveryitem SET rr_rmsId = ?, rr_name = ? WHERE postingId IN (SELECT p.id FROM deliveryposting p INNER JOIN deliveryorder o ON o.idAndTaskId = p.orderIdAndTaskId WHERE o.taskId = ?)",
            rejectReasonId, rejectReasonName, taskId)
    }
    override fun updateTaskRejectReason(taskId: Long, rejectReasonId: Long, rejectReasonName: String) {
        // Updates the postings of every order of the task. The subquery matches them by
        // idAndTaskId.
        update("UPDATE deliveryposting SET rr_rmsId = ?, rr_name = ? WHERE orderIdAndTaskId IN (SELECT idAndTaskId FROM deliveryorder WHERE taskId = ?)",
            rejectReasonId, rejectReasonName, taskId)
    }
    override fun updateOrderRejection(rejectReasonId: Long, orderIdAndTaskId: String, rejectReasonName: String) {
        // The method's parameter order differs from the SQL, so the arguments are passed as rmsId,
        // name, key to follow the placeholders.
        update("UPDATE deliveryposting SET rr_rmsId = ?, rr_name = ? WHERE orderIdAndTaskId = ?", rejectReasonId, rejectReasonName, orderIdAndTaskId)
    }
    override fun setItemsRejection(itemsUuids: Set<String>, isRejected: Boolean, reasonName: String, reasonRmsId: Long) {
        // localIsSelected is the negation of isRejected, so a rejected item is written with 0. The
        // uuid collection is the last argument because its (?*) is the last placeholder.
        update("UPDATE deliveryitem SET localIsSelected = ?, rr_name = ?, rr_rmsId = ? WHERE uuid IN (?*)", !isRejected, reasonName, reasonRmsId, itemsUuids)
    }
    override fun setItemsRejectReason(itemsUuids: Set<String>, reasonName: String, reasonRmsId: Long) {
        update("UPDATE deliveryitem SET rr_name = ?, rr_rmsId = ? WHERE uuid IN (?*)", reasonName, reasonRmsId, itemsUuids)
    }
    override fun setPostingsRejection(postingsUuids: Set<String>, isRejected: Boolean, reasonName: String, reasonRmsId: Long) {
        // Also negates isRejected for the selection flag. The set's elements are bound as text by
        // bind().
        update("UPDATE deliveryposting SET localIsSelected = ?, rr_name = ?, rr_rmsId = ? WHERE id IN (?*)", !isRejected, reasonName, reasonRmsId, postingsUuids)
    }
    override fun rejectOrderWithReason(orderIdAndTaskId: String, isRejected: Boolean, reasonName: String, reasonRmsId: Long) {
        // Selects the order's items through a join on their postings, then updates them by uuid.
        update("UPDATE deliveryitem SET localIsSelected = ?, rr_name = ?, rr_rmsId = ? WHERE uuid IN(SELECT i.uuid FROM deliveryitem i INNER JOIN deliveryposting p ON p.id = i.postingId WHERE p.orderIdAndTaskId = ?)",
            !isRejected, reasonName, reasonRmsId, orderIdAndTaskId)
    }
    override fun rejectTaskWithReason(taskId: Long, isRejected: Boolean, reasonName: String, reasonRmsId: Long) {
        // Postings are updated first and items second, each through its own update() call and
        // transaction.
        rejectTaskPostings(taskId, isRejected, reasonName, reasonRmsId)
        rejectTaskItems(taskId, isRejected, reasonName, reasonRmsId)
    }
    override fun rejectTaskPostings(taskId: Long, isRejected: Boolean, reasonName: String, reasonRmsId: Long) {
        // Same condition as updateTaskRejectReason, with the selection flag added.
        update("UPDATE deliveryposting SET localIsSelected = ?, rr_name = ?, rr_rmsId = ? WHERE orderIdAndTaskId IN (SELECT idAndTaskId FROM deliveryorder WHERE taskId = ?)",
            !isRejected, reasonName, reasonRmsId, taskId)
    }
    override fun rejectTaskItems(taskId: Long, isRejected: Boolean, reasonName: String, reasonRmsId: Long) {
        // Same item selection as updateItemRejectReason, with the selection flag added.
        update("UPDATE deliveryitem SET localIsSelected = ?, rr_name = ?, rr_rmsId = ? WHERE postingId IN (SELECT p.id FROM deliveryposting p INNER JOIN deliveryorder o ON o.idAndTaskId = p.orderIdAndTaskId WHERE o.taskId = ?)",
            !isRejected, reasonName, reasonRmsId, taskId)
    }
    override fun clearOrderDeliveryDate(orderIdAndTaskId: String) {
        // Puts every posting of the order back to UNDONE and marks it selected.
        update("UPDATE deliveryposting SET state = 'UNDONE', localIsSelected = 1 WHERE orderIdAndTaskId = ?", orderIdAndTaskId)
    }
    override fun clearOrderRejection(orderIdAndTaskId: String) {
        // Resets the order's items to UNDONE, selected and not giveout-rejected. It writes the
        // same rr_name '' and rr_rmsId -1 values that resetOrderState writes on postings.
        update("UPDATE deliveryitem SET state = 'UNDONE', localIsSelected = 1, localIsGiveoutRejected = 0, rr_name = '', rr_rmsId = -1 WHERE uuid IN(SELECT i.uuid FROM deliveryitem i INNER JOIN deliveryposting p ON p.id = i.postingId WHERE p.orderIdAndTaskId = ?)",
            orderIdAndTaskId)
    }
    override fun resetOrderState(orderIdAndTaskId: String) {
        // Resets postings to UNDONE and selected, with the same reject reason values as
        // clearOrderRejection.
        update("UPDATE deliveryposting SET state = 'UNDONE', localIsSelected = 1, rr_name = '', rr_rmsId = -1 WHERE orderIdAndTaskId = ?", orderIdAndTaskId)
    }
    override fun updateOrderState(orderIdAndTaskId: String, orderState: OrderStateDb) {
        // The order state goes to the callable as its enum name and runs at once on the calling
        // thread.
        UpdateTaskStringState(this, orderState.name, orderIdAndTaskId).call()
    }
    /**
     * Rewrites the text of every memo row of the task.
     */
    override fun updateTaskMemoText(taskId: Long, text: String) { update("UPDATE memo SET text = ? WHERE taskId = ?", text, taskId) }
    /**
     * Removes the card transactions stored under this order key.
     */
    override fun deleteOrderTransactions(orderIdAndTaskId: String) { update("DELETE FROM cardtransaction WHERE orderIdAndTaskId = ?", orderIdAndTaskId) }

    override fun deleteAllData() { update("DELETE FROM rejectreason") }
    /**
     * The id set expands to one placeholder per id, for example {3, 5} to IN (?,?).
     */
    override fun deleteTasksByIds(taskIds: Set<Long>) { update("DELETE FROM task WHERE id IN (?*)", taskIds) }
    /**
     * Elements of the untyped set are bound by bind(), so Long ids bind as integers and strings
     * bind as text.
     */
    override fun deleteDeliveryOrdersByIds(ids: Set<*>) { update("DELETE FROM deliveryorder WHERE taskId IN (?*)", ids) }
    override fun deleteMemosByIds(taskIds: Set<Long>) { update("DELETE FROM memo WHERE taskId IN (?*)", taskIds) }
    override fun deleteJalratroReturnItemsByIds(taskIds: Set<Long>) { update("DELETE FROM jalratroclientreturnitem WHERE taskId IN (?*)", taskIds) }
    /**
     * The set's values are compared with orderIdAndTaskId, so callers pass order keys here.
     */
    override fun deleteDeliveryPostingsByIds(ids: Set<*>) { update("DELETE FROM deliveryposting WHERE orderIdAndTaskId IN (?*)", ids) }
    override fun deleteTaskNotificationsByIds(taskIds: Set<Long>) { update("DELETE FROM tasknotification WHERE taskId IN (?*)", taskIds) }
    override fun deleteCardPostingsByIds(taskIds: Set<Long>): Single<List<TaskNotificationEntity>> =
        Single.fromCallable(rows("SELECT * FROM tasknotification WHERE taskId IN (?*)", taskIds) { c ->
            TaskNotificationEntity().apply { taskId = c.long("taskId"); dismissTag = c.text("dismissTag") } })
    override fun queryTasksByIds(taskIds: Set<Long>): Completable = Completable.fromAction { deleteTaskNotificationsByIds(taskIds) }
    /**
     * Finds the pictures through the task's pvz postings, so it must run before
     * deletePvzPostingsByIds. Otherwise the subquery finds no postings and no pictures are
     * deleted.
     */
    override fun deletePostingPicturesByIds(taskIds: Set<Long>) { update("DELETE FROM postingpicture WHERE postingId IN (SELECT id FROM pvzposting WHERE taskId IN (?*))", taskIds) }
    override fun deletePvzPostingsByIds(taskIds: Set<Long>) { update("DELETE FROM pvzposting WHERE taskId IN (?*)", taskIds) }
    override fun deleteClientReturnItemsByIds(taskIds: Set<Long>) { update("DELETE FROM clientreturnitem WHERE taskId IN (?*)", taskIds) }
    override fun deleteSellerCargoByIds(taskIds: Set<Long>) { update("DELETE FROM sellercargo WHERE taskId IN (?*)", taskIds) }
    override fun deleteSellerRejectReasonsByIds(taskIds: Set<Long>) { update("DELETE FROM sellerrejectreason WHERE taskId IN (?*)", taskIds) }
    override fun deleteSellerRejectPhotosByIds(taskIds: Set<Long>) { update("DELETE FROM sellerrejectphoto WHERE taskId IN (?*)", taskIds) }
    override fun deletePvzTareBoxesByIds(taskIds: Set<Long>) { update("DELETE FROM pvztarebox WHERE taskId IN (?*)", taskIds) }

    /**
     * Emits the number of rows deleted, which is 0 for an unknown id.
     */
    override fun deleteTask(taskId: Long): Single<Int> = single("DELETE FROM task WHERE id = ?", taskId)
    override fun deleteTasks(taskIds: Set<*>): Single<Int> = single("DELETE FROM task WHERE id IN (?*)", taskIds)
    /**
     * No arguments, so expand() leaves the text unchanged and nothing is bound.
     */
    override fun deleteAllTasks(): Single<Int> = single("DELETE FROM task")
    override fun deleteDeliveryOrders(taskId: Long): Single<Int> = single("DELETE FROM deliveryorder WHERE taskId = ?", taskId)
    /**
     * Deletes only the order row that matches the key. Its postings and items are separate
     * deletes.
     */
    override fun deleteDeliveryOrder(orderIdAndTaskId: String): Single<Int> = single("DELETE FROM deliveryorder WHERE idAndTaskId = ?", orderIdAndTaskId)
    override fun deletePvzPostings(taskId: Long): Single<Int> = single("DELETE FROM pvzposting WHERE taskId = ?", taskId)
    override fun deleteClientReturnItems(taskId: Long): Single<Int> = single("DELETE FROM clientreturnitem WHERE taskId = ?", taskId)
    override fun deleteSellerCargo(taskId: Long): Single<Int> = single("DELETE FROM sellercargo WHERE taskId = ?", taskId)
    override fun deletePvzTareBoxes(taskId: Long): Single<Int> = single("DELETE FROM pvztarebox WHERE taskId = ?", taskId)
    override fun deleteSellerRejectReasons(taskId: Long): Single<Int> = single("DELETE FROM sellerrejectreason WHERE taskId = ?", taskId)
    /** The end of the task's delivery interval (the time range screen's next available time). */
    override fun deleteSellerRejectPhotos(taskId: Long): Single<LocalDateTime> =
        Single.fromCallable(rows("SELECT dtr_to FROM task WHERE id = ?", taskId) { RoomConverters.fromLongToLocalDateTime(it.long("dtr_to")) }).map { it.first() }
    override fun deleteJalratroPostings(taskId: Long): Single<Int> = single("DELETE FROM jalratroposting WHERE taskId = ?", taskId)
    override fun deleteJalratroReturnItems(taskId: Long): Single<Int> = single("DELETE FROM jalratroclientreturnitem WHERE taskId = ?", taskId)
    override fun deleteDeliveryPostings(orderIdAndTaskId: String): Single<Int> = single("DELETE FROM deliveryposting WHERE orderIdAndTaskId = ?", orderIdAndTaskId)
    /**
     * Selects the items through the order's postings, so it must run before deleteDeliveryPostings
     * removes them.
     */
    override fun deleteDeliveryItems(orderIdAndTaskId: String): Single<Int> =
        single("DELETE FROM deliveryitem WHERE postingId IN (SELECT id FROM deliveryposting WHERE orderIdAndTaskId = ?)", orderIdAndTaskId)
    /**
     * Emits the number of card postings removed for the task.
     */
    override fun deleteCardPostings(taskId: Long): Single<Int> = single("DELETE FROM cardposting WHERE taskId = ?", taskId)
    override fun deleteTaskNotifications(taskId: Long): Single<Int> = single("DELETE FROM tasknotification WHERE taskId = ?", taskId)
    override fun deleteMemo(taskId: Long): Single<Int> = single("DELETE FROM memo WHERE taskId = ?", taskId)
    override fun markTaskFetched(taskId: Long): Single<Int> = single("UPDATE task SET localFullInfoFetched = 1 WHERE id = ?", taskId)
    override fun markPvzPostingsFetched(taskId: Long): Single<Int> = single("UPDATE task SET localFullInfoFetched = 1 WHERE id = ?", taskId)
    /**
     * Clears the reject reason of the task's postings with the same '' and -1 values as the reset
     * methods above, without touching state or selection.
     */
    override fun resetTaskRejection(taskId: Long): Single<Int> =
        single("UPDATE deliveryposting SET rr_name = '', rr_rmsId = -1 WHERE orderIdAndTaskId IN (SELECT idAndTaskId FROM deliveryorder WHERE taskId = ?)", taskId)

    /**
     * Clears all three arrival time request columns. ActiveTaskInfoListQuery maps a row with all
     * three NULL to a null request.
     */
    override fun queryTaskSummary(taskId: Long): Completable = completable(
        "UPDATE task SET arrival_time_req_dtr_from = NULL, arrival_time_req_dtr_to = NULL, arrival_time_req_feedback = NULL WHERE id = ?", taskId)
    /**
     * The extra condition skips rows already at 0, so a repeated call reports 0 changed rows.
     */
    override fun updateTaskViewed(taskId: Long): Completable = completable("UPDATE task SET showExpandedHint = 0 WHERE id = ? AND showExpandedHint != 0", taskId)
    /**
     * Clears the hint for every id in the set in one statement.
     */
    override fun markTasksViewed(taskIds: Set<*>): Completable = completable("UPDATE task SET showExpandedHint = 0 WHERE id IN (?*)", taskIds)
    override fun updateTaskComment(taskId: Long, comment: String): Completable = completable("UPDATE task SET description = ? WHERE id = ?", comment, taskId)
    override fun updateTaskNote(taskId: Long, text: String): Completable = completable("UPDATE task SET howToGet = ? WHERE id = ?", text, taskId)
    /**
     * Writes the given text into the order's name column.
     */
    override fun updateOrderComment(orderIdAndTaskId: String, comment: String): Completable =
        completable("UPDATE deliveryorder SET name = ? WHERE idAndTaskId = ?", comment, orderIdAndTaskId)
    override fun updateArrivalTimeRequest(taskId: Long, from: LocalDateTime, to: LocalDateTime, feedback: ArrivalTimeRequestDb.Feedback) {
        // Runs at once on the calling thread rather than returning a deferred type.
        UpdateArrivalTimeRequestCallable(this, from, to, feedback, taskId).call()
    }

    /**
     * An empty result or a null from the callable gives an empty Maybe.
     */
    override fun getTaskTypeById(taskId: Long): Maybe<TaskTypeDb> = Maybe.fromCallable(TaskTypeQuery(this, query("SELECT type FROM task WHERE id = ?", taskId)))

    override fun getSellerRejectPhotos(taskId: Long): Single<List<SellerRejectPhotoDb>> =
        RxRoom.createSingle(RejectPhotoListQuery(this, query("SELECT uuid, localPhotoUri, photoUrl FROM sellerrejectphoto WHERE taskId = ?", taskId)))

    override fun getDeliveryPosting(postingId: Long): Single<DeliveryPostingDb> =
        Single.fromCallable(rows("SELECT * FROM deliveryposting WHERE id = ?", postingId) { deliveryPosting(it) }).map { it.first() }
    override fun getRejectReasons(type: String): Single<List<RejectReasonDb>> =
        Single.fromCallable(rows("SELECT name, rmsId, isPhotoRequired FROM RejectReason WHERE type = ?", type) { RejectReasonDb(it.text("name"), it.long("rmsId"), it.bool("isPhotoRequired")) })
    override fun getSellerRejectReasons(taskId: Long): Single<List<SellerRejectReasonDb>> =
        RxRoom.createSingle(SellerRejectReasonsQuery(this, query("SELECT id, description FROM sellerrejectreason WHERE taskId = ?", taskId)))

    /**
     * Selects the item columns explicitly, including the picture and reject reason columns.
     */
    override fun getReturnItemByUuid(uuid: String): Single<ClientReturnItemDb> = RxRoom.createSingle(ClientReturnItemQuery(this, query(
        "SELECT uuid, rezonId, itemId, name, taskId, eans, state, localIsSelected, picture_original, picture_thumbnail, rr_name, rr_rmsId, " +
            "rr_isPhotoRequired FROM clientreturnitem WHERE uuid = ?", uuid)))

    /**
     * Selects the delivery item columns explicitly for a single uuid.
     */
    override fun getDeliveryItem(uuid: String): Single<DeliveryItemDb> = RxRoom.createSingle(GetDeliveryItemCallable(this, query(
        "SELECT uuid, rezonId, itemId, isPassportRequired, name, postingId, price, eans, state, dataMatrix, localIsSelected, " +
            "localIsGiveoutRejected, picture_original, picture_thumbnail, rr_name, rr_rmsId, rr_isPhotoRequired FROM deliveryitem WHERE uuid = ?", uuid)))

    /**
     * Reads the principal task through taskColumns with an appended id filter.
     */
    override fun getPrincipalTaskById(taskId: Long): Maybe<PrincipalTaskDb> = Maybe.fromCallable(PrincipalTaskQuery(this, query("$taskColumns WHERE id = ?", taskId)))

    override fun queryClientReturnItems(taskId: Long): Maybe<SellerPickupTaskDb> =
        Maybe.fromCallable(SellerPickupTaskQuery(this, query("$taskColumns WHERE id = ?", taskId)))

    /**
     * Reads the report fields of every task, with no filter.
     */
    override fun queryTaskCount(): Maybe<List<TaskReportInfoDb>> = Maybe.fromCallable(TaskReportInfoListQuery(this, query(
        "SELECT id, state, localFullInfoFetched, localRunningOutUpdated, localTimedOutUpdated, localIsSynced, isPrevious FROM task")))

    /**
     * Thirty-one explicit columns in a fixed order for DeliveryTaskQuery. The arrival time request
     * columns come last.
     */
    override fun queryTaskItems(taskId: Long): Maybe<DeliveryTaskDb> = Maybe.fromCallable(DeliveryTaskQuery(this, query(
        "SELECT id, description, isFullPrepaid, isPremium, sortPriority, state, hasAdultOrder, hasAlcoholOrder, hasJewellery, type, " +
            "isTimeReassigned, isLegal, completeTime, localDeliveryToCaltaDexUri, deliveryToCaltaDexUri, localFullInfoFetched, localIsSynced, " +
            "isPrevious, useSecureCode, showExpandedHint, address_latitude, address_longitude, address_text, dtr_from, dtr_to, recipient_name, " +
            "recipient_phone, recipient_isCallProhibited, arrival_time_req_feedback, arrival_time_req_dtr_from, arrival_time_req_dtr_to " +
            "FROM task WHERE id = ?", taskId)))

    /**
     * onErrorComplete turns an EmptyResultSetException into an empty Maybe, so a missing task
     * completes without an item instead of failing.
     */
    override fun findTaskById(taskId: Long): Maybe<ClientReturnTaskDb> = Maybe.fromCallable(ClientReturnTaskQuery(this, query(
        "SELECT id, description, sortPriority, state, type, isTimeReassigned, completeTime, localFullInfoFetched, localIsSynced, isPrevious, " +
            "showExpandedHint, address_latitude, address_longitude, address_text, dtr_from, dtr_to, recipient_name, recipient_phone, " +
            "recipient_isCallProhibited FROM task WHERE id = ?", taskId))).onErrorComplete { it is androidx.room.EmptyResultSetException }

    /**
     * Reads the bank task through taskColumns with an appended id filter.
     */
    override fun queryTaskPostings(taskId: Long): Maybe<BankTaskDb> = Maybe.fromCallable(FetchBankTaskCallable(this, query("$taskColumns WHERE id = ?", taskId)))

    override fun getJalratroTaskById(taskId: Long): Maybe<JalratroTaskDb> = Maybe.fromCallable(JalratroTaskQuery(this, query(
        "SELECT id, sortPriority, state, type, completeTime, howToGet, jalratroName, localFullInfoFetched, localIsSynced, isPrevious, " +
            "address_latitude, address_longitude, address_text, dtr_from, dtr_to FROM task WHERE id = ?", taskId))).map { it as JalratroTaskDb }

    /**
     * Handles a missing task like findTaskById, completing empty on EmptyResultSetException.
     */
    override fun getJalratroClientReturnTaskById(taskId: Long): Maybe<JalratroClientReturnTaskDb> = Maybe.fromCallable(JalratroClientReturnTaskQuery(this, query(
        "SELECT id, sortPriority, state, type, completeTime, howToGet, jalratroName, localFullInfoFetched, localIsSynced, isPrevious, " +
            "address_latitude, address_longitude, address_text, dtr_from, dtr_to FROM task WHERE id = ?", taskId))).onErrorComplete { it is androidx.room.EmptyResultSetException }

    /**
     * The Boolean is bound as 1 or 0.
     */
    override fun setTaskSynced(taskId: Long, synced: Boolean) { update("UPDATE task SET localIsSynced = ? WHERE id = ?", synced, taskId) }

    /**
     * A task that does not exist reads as not synced, because firstOrNull gives null and the elvis
     * operator turns it into false.
     */
    override fun isTaskSynced(taskId: Long): Boolean = rows("SELECT localIsSynced FROM task WHERE id = ?", taskId) { it.getInt(0) != 0 }.call().firstOrNull() ?: false

    /**
     * Stores the uploaded photo URL and clears the local URI to an empty string in the same
     * statement.
     */
    override fun updateDeliveryComment(taskId: Long, photoUrl: String): Completable =
        completable("UPDATE task SET deliveryToCaltaDexUri = ?, localDeliveryToCaltaDexUri = '' WHERE id = ?", photoUrl, taskId)

    /**
     * Stores the uploaded URL of a seller reject photo and clears its local URI in one statement.
     */
    override fun queryOrderTask(photoUuid: String, photoUrl: String): Completable =
        completable("UPDATE sellerRejectPhoto SET photoUrl = ?, localPhotoUri = '' WHERE uuid = ?", photoUrl, photoUuid)

    /**
     * Converters between enums and their stored names. Each string-to-enum function uses valueOf,
     * which throws IllegalArgumentException for a name that matches no constant.
     */
    companion object {
        // Used by the query classes for the state column. The stored text must be exactly a
        // TaskStateDb constant name.
        @JvmStatic fun stringToTaskState(dao: TasksDaoImpl, value: String): TaskStateDb = TaskStateDb.valueOf(value)
        @JvmStatic fun stringToTaskType(dao: TasksDaoImpl, value: String): TaskTypeDb = TaskTypeDb.valueOf(value)
        // Converting with feedbackToString and back with this function gives the original
        // constant, because both use the constant's name.
        @JvmStatic fun stringToFeedback(dao: TasksDaoImpl, value: String): ArrivalTimeRequestDb.Feedback = ArrivalTimeRequestDb.Feedback.valueOf(value)
        @JvmStatic fun feedbackToString(dao: TasksDaoImpl, value: ArrivalTimeRequestDb.Feedback): String = value.name
        // Delegates to feedbackToString, so both names write the same text.
        @JvmStatic fun __Feedback_enumToString(dao: TasksDaoImpl, value: ArrivalTimeRequestDb.Feedback): String = feedbackToString(dao, value)
        @JvmStatic fun __itemState_enumToString(dao: TasksDaoImpl, value: ItemStateDb): String = value.name
        @JvmStatic fun itemStateToString(dao: TasksDaoImpl, value: ItemStateDb): String = value.name
        // Writes the enum name, the same text that stringToOrderState reads back.
        @JvmStatic fun orderStateToString(value: OrderStateDb): String = value.name
        @JvmStatic fun paymentTypeToString(value: PaymentDb.Type): String = value.name
        @JvmStatic fun stringToItemState(value: String): ItemStateDb = ItemStateDb.valueOf(value)
        @JvmStatic fun toTaskStateDb(dao: TasksDaoImpl, value: String): TaskStateDb = TaskStateDb.valueOf(value)
        @JvmStatic fun toTaskTypeDb(dao: TasksDaoImpl, value: String): TaskTypeDb = TaskTypeDb.valueOf(value)
        @JvmStatic fun __TaskStateDb_stringToEnum(dao: TasksDaoImpl, value: String): TaskStateDb = TaskStateDb.valueOf(value)
        @JvmStatic fun __TaskTypeDb_stringToEnum(dao: TasksDaoImpl, value: String): TaskTypeDb = TaskTypeDb.valueOf(value)
        // Parses the business hours type by constant name.
        @JvmStatic fun __BusinessHoursTypeDb_toBusinessHoursType(dao: TasksDaoImpl, value: String): BusinessHoursDb.BusinessHoursTypeDb =
            BusinessHoursDb.BusinessHoursTypeDb.valueOf(value)

        // Delegates to the function above unchanged.
        @JvmStatic fun toBusinessHoursType(dao: TasksDaoImpl, value: String) = __BusinessHoursTypeDb_toBusinessHoursType(dao, value)

        // Parses a stored posting state by constant name.
        @JvmStatic fun stringToDeliveryPostingState(value: String) = DeliveryPostingStateDb.valueOf(value)
        @JvmStatic fun stringToOrderState(value: String): OrderStateDb = OrderStateDb.valueOf(value)
        // Parses a stored payment type by constant name, the inverse of paymentTypeToString.
        @JvmStatic fun stringToPaymentType(value: String): PaymentDb.Type = PaymentDb.Type.valueOf(value)
    }
}
