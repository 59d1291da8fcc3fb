/*
 * Loads at most one client-return task, with its memos and return items, from a prepared Room
 * query, and returns null when the query yields no row. call() runs inside a database transaction.
 * It first walks every row and collects the task ids in column 0 into two id-keyed maps of empty
 * lists. It hands those maps to the DAO's memo and item loaders, then builds a ClientReturnTaskDb
 * from the first row. A Sentry child span records the outcome, and finalize() releases the query.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import ru.renlero.flex.base.data.db.RoomConverters;
import ru.renlero.flex.common.data.dbmodel.AddressDb;
import ru.renlero.flex.common.data.dbmodel.MemoDb;
import ru.renlero.flex.common.data.dbmodel.RecipientDb;
import ru.renlero.flex.common.data.dbmodel.TaskStateDb;
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb;
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb;
import ru.renlero.flex.common.data.dbmodel.clientreturn.ClientReturnItemDb;
import ru.renlero.flex.common.data.dbmodel.clientreturn.ClientReturnTaskDb;

public final class NullableClientReturnTaskQuery implements Callable<ClientReturnTaskDb> {
    /**
     * DAO that supplies the database plus the enum converters and relation loaders used below.
     */
    public final TasksDaoImpl daoImpl;
    /**
     * Room query executed by call() and released only in finalize().
     */
    public final RoomSQLiteQuery statement;

    public NullableClientReturnTaskQuery(TasksDaoImpl daoImpl, RoomSQLiteQuery statement) {
        this.daoImpl = daoImpl;
        this.statement = statement;
    }

    @Override
    public ClientReturnTaskDb call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span;
        // Tracing is optional. With no active parent span, span stays null and every span call
        // below is skipped.
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        } else {
            span = null;
        }
        // The transaction lets the task query and the memo and item lookups read the same database
        // state. It commits only if setTransactionSuccessful() is reached.
        this.daoImpl.database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.daoImpl.database, this.statement, true);
            try {
                LongSparseArray<ArrayList<MemoDb>> memosByTaskId = new LongSparseArray<>();
                LongSparseArray<ArrayList<ClientReturnItemDb>> itemsByTaskId = new LongSparseArray<>();
                // First pass: add one empty list per distinct task id. Rows with ids 5, 5 and 7
                // give each map two keys.
                while (cursor.moveToNext()) {
                    long memoTaskId = cursor.getLong(0);
                    if (memosByTaskId.get(memoTaskId, null) == null) {
                        memosByTaskId.put(memoTaskId, new ArrayList<>());
                    }
                    long itemTaskId = cursor.getLong(0);
                    if (itemsByTaskId.get(itemTaskId, null) == null) {
                        itemsByTaskId.put(itemTaskId, new ArrayList<>());
                    }
                }
                // Rewinds the cursor so the rows can be read again after the helpers run.
                cursor.moveToPosition(-1);
                // The helpers get the same maps that are read below, so whatever they add to an
                // id's list becomes that task's memos or items.
                this.daoImpl.loadMemosByTaskIds(memosByTaskId);
                this.daoImpl.fillClientReturnItems(itemsByTaskId);
                ClientReturnTaskDb clientReturnTaskDb;
                // Only the first row is mapped. An integer column that is nonzero counts as true,
                // and columns 14 and 15 are stored longs converted to LocalDateTime.
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(0);
                    String description = cursor.isNull(1) ? null : cursor.getString(1);
                    int sortPriority = cursor.getInt(2);
                    TaskStateDb state = TasksDaoImpl.stringToTaskState(this.daoImpl, cursor.getString(3));
                    TaskTypeDb type = TasksDaoImpl.stringToTaskType(this.daoImpl, cursor.getString(4));
                    boolean isTimeReassigned = cursor.getInt(5) != 0;
                    String completeTime = cursor.isNull(6) ? null : cursor.getString(6);
                    boolean localFullInfoFetched = cursor.getInt(7) != 0;
                    boolean localIsSynced = cursor.getInt(8) != 0;
                    boolean isPrevious = cursor.getInt(9) != 0;
                    boolean showExpandedHint = cursor.getInt(10) != 0;
                    double latitude = cursor.getDouble(11);
                    double longitude = cursor.getDouble(12);
                    String addressText = cursor.isNull(13) ? null : cursor.getString(13);
                    LocalDateTime rangeStart = RoomConverters.fromLongToLocalDateTime(cursor.getLong(14));
                    LocalDateTime rangeEnd = RoomConverters.fromLongToLocalDateTime(cursor.getLong(15));
                    String recipientName = cursor.isNull(16) ? null : cursor.getString(16);
                    String recipientPhone = cursor.isNull(17) ? null : cursor.getString(17);
                    boolean isCallProhibited = cursor.getInt(18) != 0;
                    long taskId = cursor.getLong(0);
                    // Falls back to an empty list when the id has no entry, so the task never
                    // holds a null collection.
                    ArrayList<MemoDb> memos = memosByTaskId.get(taskId, null);
                    ArrayList<ClientReturnItemDb> items = itemsByTaskId.get(cursor.getLong(0), null);
                    clientReturnTaskDb = new ClientReturnTaskDb(new AddressDb(latitude, longitude, addressText), new TimeRangeDb(rangeStart, rangeEnd), description, id, memos == null ? new ArrayList<>() : memos, items == null ? new ArrayList<>() : items, new RecipientDb(recipientName, recipientPhone, isCallProhibited), sortPriority, state, type, completeTime, isTimeReassigned, localFullInfoFetched, localIsSynced, isPrevious, showExpandedHint);
                } else {
                    // No matching row gives null rather than an exception.
                    clientReturnTaskDb = null;
                }
                this.daoImpl.database.setTransactionSuccessful();
                if (span != null) {
                    span.setStatus(SpanStatus.OK);
                }
                return clientReturnTaskDb;
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            // Ends the transaction, which rolls back when it was not marked successful, then
            // finishes the span.
            this.daoImpl.database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }

    @Override
    public final void finalize() {
        statement.release();
    }
}
