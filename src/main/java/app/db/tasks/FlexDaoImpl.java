/*
 * Room data access for tasks stored in the ftask table, together with their FBox boxes and Memo
 * notes. Blocking writes and reads run inside a database transaction and a Sentry child span. The
 * span is marked OK or INTERNAL_ERROR, records the throwable, and is finished in a finally block.
 * Reactive reads bind the task id into a RoomSQLiteQuery and pass it to a helper callable through
 * RxRoom, or through Completable.fromCallable for updates. findTask reads the task row, then
 * batch-loads boxes and memos keyed by task id through loadBoxesInto and loadMemosInto before
 * building the result.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import androidx.collection.LongSparseArray;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import ru.renlero.flex.base.data.db.RoomConverters;
import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.dbmodel.AddressDb;
import ru.renlero.flex.common.data.dbmodel.MemoDb;
import ru.renlero.flex.common.data.dbmodel.TimeslotDb;
import ru.renlero.flex.common.data.dbmodel.flex.BoxDb;
import ru.renlero.flex.common.data.dbmodel.flex.PhotoInfoDb;
import ru.renlero.flex.common.data.dbmodel.flex.TaskCancellationReasonsDbModel;
import ru.renlero.flex.common.data.dbmodel.flex.TaskDb;
import ru.renlero.flex.common.data.dbmodel.flex.TaskStateDb;
import ru.renlero.flex.common.data.dbmodel.flex.TaskTypeDb;
import ru.renlero.flex.common.data.entities.MemoEntity;
import ru.renlero.flex.common.data.entities.flex.FBoxEntity;
import ru.renlero.flex.common.domain.model.flex.TaskState;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Extends TaskStore; syncTasks runs the superclass logic inside this class's transaction and span
 * handling.
 */
public final class FlexDaoImpl extends TaskStore {

    /**
     * One database instance shared by every query, statement and transaction in this class; the
     * constructor receives it as a TasksDatabase.
     */
    public final RoomDatabase database;
    /**
     * All helper adapters and statements are built once in the constructor against the same
     * database. insertTasks, insertBoxes and insertMemo use the first three.
     */
    public final FTaskInsertAdapter taskInsertionAdapter;
    public final FBoxInsertAdapter boxInsertionAdapter;
    public final MemoInsertion memoInsertionAdapter;
    public final ResetFtaskStateStatement resetFtaskStateStatement;
    public final DeleteOfferFtasksStatement deleteOfferFtasksStatement;
    public final TaskStateUpdateQuery taskStateUpdateQuery;
    public final RouteCalculatingQuery routeCalculatingQuery;
    public final TaskTypeUpdateQuery taskTypeUpdateQuery;
    public final UpdatePhotoUriQuery updatePhotoUriQuery;
    public final FTaskPhotoSentUpdate ftaskPhotoSentUpdate;

    /**
     * taskInsertionAdapter is the only helper built with this DAO as well as the database; the
     * others receive only the database.
     */
    public FlexDaoImpl(TasksDatabase tasksDatabase) {
        this.database = tasksDatabase;
        this.taskInsertionAdapter = new FTaskInsertAdapter(this, tasksDatabase);
        this.boxInsertionAdapter = new FBoxInsertAdapter(tasksDatabase);
        this.memoInsertionAdapter = new MemoInsertion(tasksDatabase);
        this.resetFtaskStateStatement = new ResetFtaskStateStatement(tasksDatabase);
        this.deleteOfferFtasksStatement = new DeleteOfferFtasksStatement(tasksDatabase);
        this.taskStateUpdateQuery = new TaskStateUpdateQuery(tasksDatabase);
        this.routeCalculatingQuery = new RouteCalculatingQuery(tasksDatabase);
        this.taskTypeUpdateQuery = new TaskTypeUpdateQuery(tasksDatabase);
        this.updatePhotoUriQuery = new UpdatePhotoUriQuery(tasksDatabase);
        this.ftaskPhotoSentUpdate = new FTaskPhotoSentUpdate(tasksDatabase);
    }

    /**
     * Maps the text stored in the type column back to TaskTypeDb. Null passes through as null.
     * Matching is exact and case-sensitive: "DROP" gives TaskTypeDb.DROP, while "drop" throws
     * IllegalArgumentException with the value appended. A stored value outside the six cases
     * therefore makes findTask fail.
     */
    public static TaskTypeDb toTaskTypeDb(String str) {
        if (str == null) {
            return null;
        }
        switch (str) {
            case "PICKUP":
                return TaskTypeDb.PICKUP;
            case "IDENTIFICATION_PVZ":
                return TaskTypeDb.IDENTIFICATION_PVZ;
            case "RETURN_UNCLAIMED_POSTINGS":
                return TaskTypeDb.RETURN_UNCLAIMED_POSTINGS;
            case "DROP":
                return TaskTypeDb.DROP;
            case "RELOCATE":
                return TaskTypeDb.RELOCATE;
            case "DELIVERY_TO_DOOR":
                return TaskTypeDb.DELIVERY_TO_DOOR;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }

    /**
     * Maps the stored state text to TaskStateDb the same way as toTaskTypeDb. A null stays null,
     * and any text other than the six listed names throws IllegalArgumentException naming the
     * value.
     */
    public static TaskStateDb toTaskStateDb(String str) {
        if (str == null) {
            return null;
        }
        switch (str) {
            case "IN_PROGRESS":
                return TaskStateDb.IN_PROGRESS;
            case "ARRIVED":
                return TaskStateDb.ARRIVED;
            case "NEW":
                return TaskStateDb.NEW;
            case "DONE":
                return TaskStateDb.DONE;
            case "OFFER":
                return TaskStateDb.OFFER;
            case "CANCEL":
                return TaskStateDb.CANCEL;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }

    /**
     * Fills caller-created box lists keyed by task id. The caller must put a list under each id
     * first, because rows are only appended to an existing list. Rows whose taskId has no entry,
     * or has a null list, are skipped.
     */
    public final void loadBoxesInto(LongSparseArray<ArrayList<BoxDb>> boxesByTask) {
        if (boxesByTask.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks of 999 bound arguments
        if (boxesByTask.size() > 999) {
            LongSparseArray<ArrayList<BoxDb>> chunk = new LongSparseArray<>(999);
            int size = boxesByTask.size();
            int chunkSize = 0;
            for (int index = 0; index < size; index++) {
                chunk.put(boxesByTask.keyAt(index), boxesByTask.valueAt(index));
                chunkSize++;
                if (chunkSize == 999) {
                    loadBoxesInto(chunk);
                    chunk = new LongSparseArray<>(999);
                    chunkSize = 0;
                }
            }
            if (chunkSize > 0) {
                loadBoxesInto(chunk);
            }
            return;
        }
        // Column positions are fixed by this select list: 0 is id, 1 is externalId, 2 is weight.
        // The BoxDb constructor below reads them by position, so reordering the list would break
        // it.
        StringBuilder builder = new StringBuilder("SELECT `id`,`externalId`,`weight`,`taskId` FROM `FBox` WHERE `taskId` IN (");
        int keyCount = boxesByTask.size();
        // Adds one ? per key, so the bound argument count equals keyCount; three keys produce "IN
        // (?,?,?)".
        StringUtil.appendPlaceholders(builder, keyCount);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
        int argIndex = 1;
        // SQL arguments are 1-based, so the first key is bound at index 1.
        for (int index = 0; index < boxesByTask.size(); index++) {
            query.bindLong(argIndex, boxesByTask.keyAt(index));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            int taskIdIndex = CursorUtil.getColumnIndex(cursor, "taskId");
            // If the result has no taskId column, nothing can be matched to a task and the lists
            // stay as they were. The finally block still closes the cursor.
            if (taskIdIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long taskId = cursor.getLong(taskIdIndex);
                ArrayList arrayList = (ArrayList) boxesByTask.get(taskId, null);
                if (arrayList != null) {
                    // id and externalId may be NULL and become null, while weight is read as an
                    // int.
                    BoxDb boxDb = new BoxDb(cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.getInt(2));
                    arrayList.add(boxDb);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Looks up the memo for each task id key and stores it as the value. Keys with no Memo row
     * keep their existing value.
     */
    public final void loadMemosInto(LongSparseArray<MemoDb> memosByTask) {
        int found;
        if (memosByTask.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks of 999 bound arguments
        if (memosByTask.size() > 999) {
            LongSparseArray<MemoDb> chunk = new LongSparseArray<>(999);
            int size = memosByTask.size();
            int copyIndex = 0;
            int chunkSize = 0;
            for (int index = 0; index < size; index++) {
                chunk.put(memosByTask.keyAt(index), null);
                chunkSize++;
                if (chunkSize == 999) {
                    loadMemosInto(chunk);
                    int chunkCount = chunk.size();
                    for (int chunkIndex = 0; chunkIndex < chunkCount; chunkIndex++) {
                        memosByTask.put(chunk.keyAt(chunkIndex), chunk.valueAt(chunkIndex));
                    }
                    chunkSize = 0;
                    chunk = new LongSparseArray<>(999);
                }
            }
            if (chunkSize > 0) {
                loadMemosInto(chunk);
                int chunkCount = chunk.size();
                while (copyIndex < chunkCount) {
                    memosByTask.put(chunk.keyAt(copyIndex), chunk.valueAt(copyIndex));
                    copyIndex++;
                }
                return;
            }
            return;
        }
        // Column 0 is text and column 1 is taskId; MemoDb is built from column 0.
        StringBuilder builder = new StringBuilder("SELECT `text`,`taskId` FROM `Memo` WHERE `taskId` IN (");
        int keyCount = memosByTask.size();
        StringUtil.appendPlaceholders(builder, keyCount);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
        int argIndex = 1;
        for (int index = 0; index < memosByTask.size(); index++) {
            query.bindLong(argIndex, memosByTask.keyAt(index));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            int taskIdIndex = CursorUtil.getColumnIndex(cursor, "taskId");
            // If the taskId column is missing, no memo can be assigned and the method returns
            // early. The cursor is still closed by the finally block.
            if (taskIdIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long taskId = cursor.getLong(taskIdIndex);
                // Only ids that were requested are filled. If one task has several Memo rows, each
                // later row overwrites the earlier one, so the last row returned wins.
                if (memosByTask.containsKey(taskId)) {
                    found = 1;
                } else {
                    found = 0;
                }
                if (found != 0) {
                    memosByTask.put(taskId, new MemoDb(cursor.isNull(0) ? null : cursor.getString(0)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Only wraps the callable. Completable.fromCallable runs nothing until the returned
     * Completable is subscribed, and runs it again on each subscription.
     */
    @Override
    public final Completable deleteOfferTasks() {
        return Completable.fromCallable(new FlexDeleteAllCallable(this));
    }

    /**
     * Deferred like deleteOfferTasks: the callable, built with taskId, runs only on subscription.
     */
    @Override
    public final Completable getTask(long taskId) {
        return Completable.fromCallable(new UpdateLongCallable(this, taskId));
    }

    /**
     * Deletes memo rows whose taskId is in the set, with one placeholder per element. Elements are
     * bound in iterator order from index 1. A null element is bound as SQL NULL, which never
     * matches IN, so it deletes nothing. The statement is compiled before the transaction begins.
     */
    @Override
    public final void deleteMemos(Set<Long> set) {
        // Sentry.getSpan returns the active span or null. A child span is only created when one is
        // active, so every later span call is null-guarded.
        ISpan activeSpan = Sentry.getSpan();
        ISpan span = activeSpan != null ? activeSpan.startChild("db", "ru.renlero.flex.common.data.db.FlexDao") : null;
        // Room's guard that blocking DAO work is not called from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM memo WHERE taskId IN (");
        StringUtil.appendPlaceholders(builder, set.size());
        builder.append(")");
        SupportSQLiteStatement statement = this.database.compileStatement(builder.toString());
        Iterator<Long> it = set.iterator();
        int i = 1;
        while (it.hasNext()) {
            Long next = it.next();
            if (next == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, next);
            }
            i++;
        }
        this.database.beginTransaction();
        try {
            statement.execute();
            // Marking success before endTransaction makes the delete commit. If execute throws,
            // this line is skipped, endTransaction rolls back, and the exception is rethrown after
            // the span records it.
            this.database.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            // The transaction ends and the span finishes whether the delete succeeded or failed.
            this.database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }

    /**
     * Same binding, transaction and span handling as deleteMemos, but against ftask ids. This
     * statement targets only the ftask table; memos are removed separately through deleteMemos.
     */
    @Override
    public final void deleteTasks(Set<Long> set) {
        ISpan activeSpan = Sentry.getSpan();
        ISpan span = activeSpan != null ? activeSpan.startChild("db", "ru.renlero.flex.common.data.db.FlexDao") : null;
        this.database.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM ftask WHERE id IN (");
        StringUtil.appendPlaceholders(builder, set.size());
        builder.append(")");
        SupportSQLiteStatement statement = this.database.compileStatement(builder.toString());
        Iterator<Long> it = set.iterator();
        int i = 1;
        while (it.hasNext()) {
            Long next = it.next();
            if (next == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, next);
            }
            i++;
        }
        this.database.beginTransaction();
        try {
            statement.execute();
            this.database.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            this.database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }

    /**
     * Deferred until subscription like the other Completable-returning methods; the callable
     * receives this DAO.
     */
    @Override
    public final Completable acceptOfferTasks() {
        return Completable.fromCallable(new DeleteAllFlexRowsCallable(this));
    }

    /**
     * The whole list goes to the adapter inside one transaction. If any box fails to insert, the
     * boxes already written in this call are rolled back too.
     */
    @Override
    public final void insertBoxes(List<FBoxEntity> list) {
        ISpan activeSpan = Sentry.getSpan();
        ISpan span = activeSpan != null ? activeSpan.startChild("db", "ru.renlero.flex.common.data.db.FlexDao") : null;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.boxInsertionAdapter.insert(list);
            db.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            db.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }

    /**
     * Writes one memo through memoInsertionAdapter, with the same commit-or-rollback and span
     * handling as insertBoxes.
     */
    @Override
    public final void insertMemo(MemoEntity memoEntity) {
        ISpan activeSpan = Sentry.getSpan();
        ISpan span = activeSpan != null ? activeSpan.startChild("db", "ru.renlero.flex.common.data.db.FlexDao") : null;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.memoInsertionAdapter.insert(memoEntity);
            db.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            db.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }

    /**
     * Passes the raw list straight to taskInsertionAdapter. One transaction covers all elements,
     * so a failure rolls back the entire batch.
     */
    @Override
    public final void insertTasks(ArrayList list) {
        ISpan activeSpan = Sentry.getSpan();
        ISpan span = activeSpan != null ? activeSpan.startChild("db", "ru.renlero.flex.common.data.db.FlexDao") : null;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.taskInsertionAdapter.insert(list);
            db.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            db.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }

    /**
     * The query selects address_text for the given task id, and FlexStringQuery reads the result.
     * The SQL runs when the Single is subscribed, not when this method is called.
     */
    @Override
    public final Single observeBoxes(long taskId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT address_text FROM ftask WHERE id = ?", 1);
        query.bindLong(1, taskId);
        return RxRoom.createSingle(new FlexStringQuery(this, query));
    }

    @Override
    public final Single getTaskAddress(long taskId) {
        // The three address columns are aliased to latitude, longitude and text, so AddressQuery
        // sees those names rather than the stored address_ prefixed ones.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT address_latitude as latitude, address_longitude as longitude, address_text as text FROM ftask WHERE id = ?", 1);
        query.bindLong(1, taskId);
        return RxRoom.createSingle(new AddressQuery(this, query));
    }

    @Override
    public final Single getTaskBoxes(long taskId) {
        // The inner select filters fbox by taskId, and the outer select keeps only id, externalId
        // and weight, leaving taskId out of the result.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `id`, `externalId`, `weight` FROM (SELECT * FROM fbox WHERE taskId = ?)", 1);
        query.bindLong(1, taskId);
        return RxRoom.createSingle(new FlexBoxesQuery(this, query));
    }

    /**
     * Blocking lookup of one task with its boxes and memo. The ftask query and the follow-up FBox
     * and Memo queries run in one transaction so they all see the same data. Returns null when no
     * row has this id.
     */
    @Override
    public final TaskDb findTask(long taskId) {
        ISpan activeSpan = Sentry.getSpan();
        ISpan span = activeSpan != null ? activeSpan.startChild("db", "ru.renlero.flex.common.data.db.FlexDao") : null;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ftask WHERE id = ?", 1);
        query.bindLong(1, taskId);
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // getColumnIndexOrThrow below throws if a column is missing. That exception reaches
            // the outer catch, which marks the span as failed and rolls back.
            Cursor cursor = DBUtil.query(db, query, true);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
                int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                int commentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
                int sortNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortNum");
                int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                int distanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
                int offerTimelimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offerTimelimit");
                int stateAllottedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stateAllottedTime");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int completeTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completeTime");
                int routeCalculatingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "routeCalculating");
                int memoAvailableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memoAvailable");
                int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
                int cancelReasonsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cancelReasons");
                int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_latitude");
                int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_longitude");
                int addressTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_text");
                int timeslotFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeslot_from");
                int timeslotToIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeslot_to");
                int photoUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_uri");
                int photoIsSentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_isSent");
                // The first pass over the cursor registers every returned id with an empty box
                // list and a null memo placeholder. loadBoxesInto and loadMemosInto rely on those
                // keys already existing.
                LongSparseArray<ArrayList<BoxDb>> boxesByTask = new LongSparseArray<>();
                LongSparseArray<MemoDb> memosByTask = new LongSparseArray<>();
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idIndex);
                    if (boxesByTask.get(id, null) == null) {
                        boxesByTask.put(id, new ArrayList<>());
                    }
                    memosByTask.put(cursor.getLong(idIndex), null);
                }
                // Rewinds after the first pass; the moveToFirst call below repositions the cursor
                // again before the row is read.
                cursor.moveToPosition(-1);
                loadBoxesInto(boxesByTask);
                loadMemosInto(memosByTask);
                TaskDb taskDb = null;
                // Only the first row is turned into a TaskDb. If the cursor is empty, taskDb stays
                // null and that null is returned.
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(idIndex);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    long orderId = cursor.getLong(orderIdIndex);
                    String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
                    String comment = cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex);
                    int sortNum = cursor.getInt(sortNumIndex);
                    TaskStateDb taskStateDb = toTaskStateDb(cursor.getString(stateIndex));
                    int distance = cursor.getInt(distanceIndex);
                    // A NULL offerTimelimit is read through getLong as 0 before being converted.
                    LocalDateTime offerTimelimit = RoomConverters.fromLongToLocalDateTime(cursor.getLong(offerTimelimitIndex));
                    int stateAllottedTime = cursor.getInt(stateAllottedTimeIndex);
                    TaskTypeDb taskTypeDb = toTaskTypeDb(cursor.getString(typeIndex));
                    String completeTime = cursor.isNull(completeTimeIndex) ? null : cursor.getString(completeTimeIndex);
                    // Booleans are stored as integers: any nonzero value reads as true, and 0 or
                    // NULL as false.
                    boolean routeCalculating = cursor.getInt(routeCalculatingIndex) != 0;
                    boolean memoAvailable = cursor.getInt(memoAvailableIndex) != 0;
                    String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                    boolean isActive = cursor.getInt(isActiveIndex) != 0;
                    // When the cancelReasons column is NULL, null is passed to the parser.
                    List<TaskCancellationReasonsDbModel> parseCancellationReasons = TaskCancellationReasonsParser.parseCancellationReasons(cursor.isNull(cancelReasonsIndex) ? null : cursor.getString(cancelReasonsIndex));
                    double latitude = cursor.getDouble(latitudeIndex);
                    double longitude = cursor.getDouble(longitudeIndex);
                    String addressText = cursor.isNull(addressTextIndex) ? null : cursor.getString(addressTextIndex);
                    AddressDb addressDb = new AddressDb(latitude, longitude, addressText);
                    // The timeslot is null only when both ends are NULL. If just one end is NULL,
                    // that end reads as 0 through getLong and is converted like a real value.
                    TimeslotDb timeslotDb = (cursor.isNull(timeslotFromIndex) && cursor.isNull(timeslotToIndex)) ? null : new TimeslotDb(RoomConverters.fromLongToLocalDateTime(cursor.getLong(timeslotFromIndex)), RoomConverters.fromLongToLocalDateTime(cursor.getLong(timeslotToIndex)));
                    String photoUri = cursor.isNull(photoUriIndex) ? null : cursor.getString(photoUriIndex);
                    boolean photoIsSent = cursor.getInt(photoIsSentIndex) != 0;
                    PhotoInfoDb photoInfoDb = new PhotoInfoDb(photoUri, photoIsSent);
                    // Falls back to an empty list if no entry exists, so TaskDb never receives a
                    // null box list from this path. The memo argument can still be null when no
                    // Memo row exists.
                    ArrayList arrayList = (ArrayList) boxesByTask.get(cursor.getLong(idIndex), null);
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    taskDb = new TaskDb(id, addressDb, name, orderId, phone, comment, sortNum, taskStateDb, distance, offerTimelimit, timeslotDb, taskTypeDb, completeTime, arrayList, photoInfoDb, routeCalculating, memosByTask.get(cursor.getLong(idIndex), null), stateAllottedTime, memoAvailable, price, isActive, parseCancellationReasons);
                }
                // Success is marked before return. The inner finally closes the cursor and
                // releases the query, then the outer finally ends the transaction, which commits.
                db.setTransactionSuccessful();
                if (span != null) {
                    span.setStatus(SpanStatus.OK);
                }
                return taskDb;
            } finally {
                cursor.close();
                query.release();
            }
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            db.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }

    /**
     * Same SQL as findTask, but run lazily through RxRoom when the Single is subscribed, with
     * TaskQuery reading the result.
     */
    @Override
    public final Single observeTaskItems(long taskId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ftask WHERE id = ?", 1);
        query.bindLong(1, taskId);
        return RxRoom.createSingle(new TaskQuery(this, query));
    }

    @Override
    public final Single getTasks() {
        // Excludes DONE and CANCEL tasks. isActive DESC puts rows with isActive = 1 before those
        // with 0; the order within each group is not specified.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ftask WHERE state NOT IN ('DONE', 'CANCEL') ORDER BY isActive DESC", 0);
        return RxRoom.createSingle(new TaskListQuery(this, query));
    }

    /**
     * Returns the id of every ftask row, whatever its state, without opening a transaction. A NULL
     * id becomes a null element. The list is sized from getCount up front.
     */
    @Override
    public final ArrayList getPendingTasks() {
        ISpan activeSpan = Sentry.getSpan();
        ISpan span = activeSpan != null ? activeSpan.startChild("db", "ru.renlero.flex.common.data.db.FlexDao") : null;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM ftask", 0);
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false);
        ArrayList arrayList;
        try {
            try {
                arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    arrayList.add(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
                }
            } catch (Exception e) {
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable th) {
            cursor.close();
            if (span != null) {
                span.finish();
            }
            query.release();
            throw th;
        }
        cursor.close();
        if (span != null) {
            span.finish(SpanStatus.OK);
        }
        query.release();
        return arrayList;
    }

    /**
     * Runs TaskStore's syncTasks inside one transaction. Everything the superclass writes commits
     * together, or rolls back if it throws.
     */
    @Override
    public final void syncTasks(ArrayList list, Set set) {
        ISpan activeSpan = Sentry.getSpan();
        ISpan span = activeSpan != null ? activeSpan.startChild("db", "ru.renlero.flex.common.data.db.FlexDao") : null;
        RoomDatabase db = this.database;
        db.beginTransaction();
        try {
            super.syncTasks(list, set);
            db.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            db.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }

    @Override
    public final Single observeTaskCount() {
        // The query yields 1 when no ftask row is DONE or CANCEL, including when the table is
        // empty, and 0 as soon as one such row exists. FlexBooleanQuery reads that value.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT NOT EXISTS(SELECT * FROM ftask WHERE state = 'DONE' OR state = 'CANCEL')", 0);
        return RxRoom.createSingle(new FlexBooleanQuery(this, query));
    }

    @Override
    public final Flowable listenActiveDrafts() {
        // Selects tasks with a nonzero isActive and state NEW. Because FBox, Memo and ftask are
        // passed as observed tables, RxRoom re-runs the query whenever any of them changes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ftask WHERE isActive AND state in ('NEW')", 0);
        return RxRoom.createFlowable(this.database, new String[]{"FBox", "Memo", "ftask"}, new FlexTaskListQuery(this, query));
    }

    @Override
    public final Flowable getTaskStats() {
        // Open tasks ordered by sortNum ascending. Like listenActiveDrafts, the results are
        // re-queried after writes to FBox, Memo or ftask.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ftask WHERE state NOT IN ('DONE', 'CANCEL') ORDER BY sortNum ASC", 0);
        return RxRoom.createFlowable(this.database, new String[]{"FBox", "Memo", "ftask"}, new TaskWithDetailsQuery(this, query));
    }

    @Override
    public final Observable<Boolean> observeIsCompleted(long taskId) {
        // Reads photo_isSent for one task and re-runs on every change to ftask. The false argument
        // tells RxRoom not to wrap each run in a transaction.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT photo_isSent FROM ftask WHERE id = ?", 1);
        query.bindLong(1, taskId);
        return RxRoom.createObservable(this.database, false, new String[]{"ftask"}, new Callable<Boolean>() {

            @Override
            public final Boolean call() throws Exception {
                ISpan activeSpan = Sentry.getSpan();
                Boolean isSent = null;
                ISpan span = activeSpan != null ? activeSpan.startChild("db", "ru.renlero.flex.common.data.db.FlexDao") : null;
                Cursor cursor = DBUtil.query(FlexDaoImpl.this.database, query, false);
                try {
                    try {
                        if (cursor.moveToFirst()) {
                            // A stored 0 maps to false and any other integer to true. If there is
                            // no row or the value is NULL, isSent stays null.
                            Integer value = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                            if (value != null) {
                                isSent = value.intValue() != 0;
                            }
                        }
                    } catch (Exception e) {
                        if (span != null) {
                            span.setStatus(SpanStatus.INTERNAL_ERROR);
                            span.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable th) {
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    throw th;
                }
                cursor.close();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }
                return isSent;
            }

            // The query stays bound for the lifetime of the stream
            @Override
            public final void finalize() {
                // The same bound query is reused on every re-run, so it is returned to Room's pool
                // only when the callable itself is finalized.
                query.release();
            }
        });
    }

    @Override
    public final Observable<String> observeTaskComment(long taskId) {
        // Selects the photo_uri column for the task and re-emits after ftask changes.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT photo_uri FROM ftask WHERE id = ?", 1);
        query.bindLong(1, taskId);
        return RxRoom.createObservable(this.database, false, new String[]{"ftask"}, new Callable<String>() {

            @Override
            public final String call() throws Exception {
                ISpan activeSpan = Sentry.getSpan();
                String str = null;
                ISpan span = activeSpan != null ? activeSpan.startChild("db", "ru.renlero.flex.common.data.db.FlexDao") : null;
                Cursor cursor = DBUtil.query(FlexDaoImpl.this.database, query, false);
                try {
                    try {
                        // Yields null both when the task row is missing and when photo_uri is
                        // NULL.
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            str = cursor.getString(0);
                        }
                    } catch (Exception e) {
                        if (span != null) {
                            span.setStatus(SpanStatus.INTERNAL_ERROR);
                            span.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable th) {
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    throw th;
                }
                cursor.close();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }
                return str;
            }

            // The query stays bound for the lifetime of the stream
            @Override
            public final void finalize() {
                // Releases the shared query only once the callable is finalized, for the same
                // reason as in observeIsCompleted.
                query.release();
            }
        });
    }

    /**
     * The flag and taskId are captured in the callable, which runs only when the Completable is
     * subscribed.
     */
    @Override
    public final Completable setTaskFlag(long taskId, boolean flag) {
        return Completable.fromCallable(new UpdateFlexFlagAndTime(this, flag, taskId));
    }

    /**
     * Deferred like setTaskFlag: the text and taskId are captured now and used on subscription.
     */
    @Override
    public final Completable updateComment(long taskId, String str) {
        return Completable.fromCallable(new UpdateStringLongCallable(this, str, taskId));
    }

    /**
     * Nothing runs until subscription; the callable receives only this DAO.
     */
    @Override
    public final Completable deleteAll() {
        return Completable.fromCallable(new UpdateBooleanCallable(this));
    }

    /**
     * The taskState and taskId are captured in the callable, which runs on each subscription to
     * the returned Completable.
     */
    @Override
    public final Completable updateState(long taskId, TaskState taskState) {
        return Completable.fromCallable(new UpdateTaskStateCallable(this, taskState, taskId));
    }
}
