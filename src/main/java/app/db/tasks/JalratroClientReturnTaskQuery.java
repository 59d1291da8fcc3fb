/*
 * Runs a prepared query and maps only its first row to a JalratroClientReturnTaskDb. It first
 * walks every row to register task ids in two LongSparseArray maps, which TasksDaoImpl fills with
 * memos and return items, then rewinds and builds the result. Columns are read by fixed position,
 * so the select list must keep the order used here. All reads share one transaction, traced by a
 * Sentry child span when one is active.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.collection.LongSparseArray;
import androidx.room.util.DBUtil;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import ru.renlero.flex.base.data.db.RoomConverters;
import ru.renlero.flex.common.data.dbmodel.AddressDb;
import ru.renlero.flex.common.data.dbmodel.MemoDb;
import ru.renlero.flex.common.data.dbmodel.TaskStateDb;
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb;
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb;
import ru.renlero.flex.common.data.dbmodel.jalratro.clientreturn.JalratroClientReturnItemDb;
import ru.renlero.flex.common.data.dbmodel.jalratro.clientreturn.JalratroClientReturnTaskDb;

/**
 * Loads one jalratro client-return task with its memos and return items. It throws
 * EmptyResultSetException when no row matches, so the result is never null.
 */
public final class JalratroClientReturnTaskQuery implements Callable<JalratroClientReturnTaskDb> {
    public final TasksDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public JalratroClientReturnTaskQuery(TasksDaoImpl tasksDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = tasksDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final JalratroClientReturnTaskDb call() throws Exception {
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        ISpan span;
        // Stays null for an empty cursor; that case is turned into an exception below rather than
        // returned.
        JalratroClientReturnTaskDb _result = null;
        ISpan transaction = Sentry.getSpan();
        if (transaction != null) {
            span = transaction.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        } else {
            span = null;
        }
        TasksDaoImpl tasksDaoImpl = this.dao;
        RoomDatabase database = tasksDaoImpl.__db;
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, roomSQLiteQuery, true);
            try {
                LongSparseArray<ArrayList<MemoDb>> taskIdToMemoMap = new LongSparseArray<>();
                LongSparseArray<ArrayList<JalratroClientReturnItemDb>> taskIdToClientReturnItemsMap = new LongSparseArray<>();
                // Collect task ids so that memos and return items can be loaded in bulk
                while (cursor.moveToNext()) {
                    // Every row's id is registered, even though only the first row is mapped into
                    // the result.
                    long key = cursor.getLong(0);
                    if (taskIdToMemoMap.get(key, null) == null) {
                        taskIdToMemoMap.put(key, new ArrayList<>());
                    }
                    // Column 0 is read again for the second map, and each map ends up with one
                    // empty list per distinct id.
                    long itemsKey = cursor.getLong(0);
                    if (taskIdToClientReturnItemsMap.get(itemsKey, null) == null) {
                        taskIdToClientReturnItemsMap.put(itemsKey, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row so moveToFirst and the filled maps can be used
                // together.
                cursor.moveToPosition(-1);
                // Both loaders must run before the result is built, because the lists placed in
                // the result are the ones these calls fill.
                tasksDaoImpl.loadMemosByTaskIds(taskIdToMemoMap);
                tasksDaoImpl.loadClientReturnItemsByTaskIds(taskIdToClientReturnItemsMap);
                // moveToFirst positions on row 0 and returns false for an empty result, which
                // leaves _result null.
                if (cursor.moveToFirst()) {
                    long taskId = cursor.getLong(0);
                    int sortNum = cursor.getInt(1);
                    // State and type strings go through TasksDaoImpl helpers that take the DAO
                    // instance as their first argument.
                    TaskStateDb state = TasksDaoImpl.stringToTaskState(tasksDaoImpl, cursor.getString(2));
                    TaskTypeDb _tmpType = TasksDaoImpl.stringToTaskType(tasksDaoImpl, cursor.getString(3));
                    String _tmpProcessingDate = cursor.isNull(4) ? null : cursor.getString(4);
                    String _tmpClientName = cursor.isNull(5) ? null : cursor.getString(5);
                    String _tmpPostingNumber = cursor.isNull(6) ? null : cursor.getString(6);
                    boolean _tmpCanEditReturns = cursor.getInt(7) != 0;
                    boolean _tmpCanWriteOffPosting = cursor.getInt(8) != 0;
                    boolean _tmpCanAveragePricePosting = cursor.getInt(9) != 0;
                    AddressDb address = new AddressDb(cursor.getDouble(10), cursor.getDouble(11), cursor.isNull(12) ? null : cursor.getString(12));
                    // Columns 13 and 14 hold the range ends as longs, which RoomConverters turns
                    // into LocalDateTime values.
                    TimeRangeDb timeRange = new TimeRangeDb(RoomConverters.fromLongToLocalDateTime(cursor.getLong(13)), RoomConverters.fromLongToLocalDateTime(cursor.getLong(14)));
                    ArrayList<MemoDb> memos = taskIdToMemoMap.get(cursor.getLong(0), null);
                    // A missing map entry becomes an empty list, so the task never gets a null
                    // memo or item list.
                    ArrayList<MemoDb> memoList = memos == null ? new ArrayList<>() : memos;
                    ArrayList<JalratroClientReturnItemDb> items = taskIdToClientReturnItemsMap.get(cursor.getLong(0), null);
                    ArrayList<JalratroClientReturnItemDb> itemList = items == null ? new ArrayList<>() : items;
                    _result = new JalratroClientReturnTaskDb(taskId, address, timeRange, sortNum, state, _tmpType, _tmpProcessingDate, _tmpClientName, _tmpPostingNumber, _tmpCanEditReturns, _tmpCanWriteOffPosting, _tmpCanAveragePricePosting, memoList, itemList);
                }
                // The check comes before setTransactionSuccessful. An empty result therefore
                // leaves the transaction uncommitted, and the exception, carrying the SQL text,
                // passes through the catch to the caller.
                if (_result == null) {
                    throw new EmptyResultSetException("Query returned empty result set: " + roomSQLiteQuery.getSql());
                }
                database.setTransactionSuccessful();
                if (span != null) {
                    span.setStatus(SpanStatus.OK);
                }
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
            database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
        // Returned after the finally block has ended the transaction and span; at this point it is
        // non-null.
        return _result;
    }
}
