/*
 * Reads every task row twice from one cursor. The first pass gathers the ids as keys in two
 * LongSparseArrays, each holding an empty list. The dao's two relationship fetches then receive
 * those keyed maps. The second pass maps each row's columns by fixed position and attaches the
 * lists stored under that row's id. The Sentry child span records OK or INTERNAL_ERROR and is
 * finished in the outer finally.
 */
package app.db.tasks;

import android.database.Cursor;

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
 * Loads the jalratro client-return tasks with their memos and return items, all within one
 * database transaction. Every task gets its own lists.
 */
public final class JalratroClientReturnTasksQuery implements Callable {
    public final TasksDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    @Override
    public final Object call() throws Exception {
        Cursor c;
        io.sentry.ISpan schedulingDetails = io.sentry.Sentry.getSpan();
        io.sentry.ISpan _span = null;
        if (schedulingDetails != null) {
            _span = schedulingDetails.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        }
        final androidx.room.RoomDatabase __db = this.dao.__db;
        // The transaction covers the parent query and both relationship fetches, so all of them
        // read the same data. endTransaction commits only if setTransactionSuccessful was reached;
        // otherwise it rolls back.
        __db.beginTransaction();
        try {
            c = androidx.room.util.DBUtil.query(__db, this.statement, true);
            try {
                ArrayList tasks;
                // Column 0 is the task id. Every column below is also read by a fixed index, so
                // the SELECT's column order must match these indexes.
                int _cursorIndexOfId = 0;
                androidx.collection.LongSparseArray<ArrayList<MemoDb>> _collectionMemos = new androidx.collection.LongSparseArray<>();
                androidx.collection.LongSparseArray<ArrayList<JalratroClientReturnItemDb>> _collectionClientReturnItems = new androidx.collection.LongSparseArray<>();
                // Collect the task ids so the related memos and items can be loaded in one pass
                while (c.moveToNext()) {
                    long returnItemsKey;
                    long cursorIndexOfId = c.getLong(_cursorIndexOfId);
                    // A repeated id keeps the list already stored. Two rows with the same id
                    // therefore share one list instead of replacing it.
                    if (((ArrayList) _collectionMemos.get(cursorIndexOfId, null)) == null) {
                        _collectionMemos.put(cursorIndexOfId, new ArrayList());
                    }
                    returnItemsKey = c.getLong(_cursorIndexOfId);
                    if (((ArrayList) _collectionClientReturnItems.get(returnItemsKey, null)) == null) {
                        _collectionClientReturnItems.put(returnItemsKey, new ArrayList());
                    }
                }
                // Rewinds to before the first row. Without this, the second loop's moveToNext
                // would find nothing and the result would be empty.
                c.moveToPosition(-1);
                // Must run after the first pass, because it needs the complete set of ids.
                this.dao.__fetchRelationshipmemoAsruOzonFlexCommonDataDbdmMemoDb(_collectionMemos);
                this.dao.__fetchRelationshipclientRetJalratroItemAsruOzonFlexCommonDataDbdmpostamatclientreturnJalratroClientReturnItemDb(_collectionClientReturnItems);
                // Sized from the row count, since each row adds exactly one task.
                ArrayList _result = new ArrayList(c.getCount());
                while (c.moveToNext()) {
                    long _tmpId = c.getLong(_cursorIndexOfId);
                    int _tmpPartsNumber = c.getInt(1);
                    TaskStateDb _tmpState = TasksDaoImpl.stringToTaskState(this.dao, c.getString(2));
                    TaskTypeDb _tmpType = TasksDaoImpl.stringToTaskType(this.dao, c.getString(3));
                    String _tmpDescription = c.isNull(4) ? null : c.getString(4);
                    String _tmpHowToGet = c.isNull(5) ? null : c.getString(5);
                    String _tmpJalratroName = c.isNull(6) ? null : c.getString(6);
                    boolean _tmpIsFullPrepaid = c.getInt(7) != 0;
                    boolean _tmpIsPremium = c.getInt(8) != 0;
                    boolean _tmpByDoor = c.getInt(9) != 0;
                    // Only the address text is null-checked. The two coordinate columns are read
                    // as plain doubles.
                    AddressDb _tmpAddress = new AddressDb(c.getDouble(10), c.getDouble(11), c.isNull(12) ? null : c.getString(12));
                    // Both ends of the time range are stored as longs and converted back to
                    // LocalDateTime.
                    TimeRangeDb _tmpTimeRange = new TimeRangeDb(RoomConverters.fromLongToLocalDateTime(c.getLong(13)), RoomConverters.fromLongToLocalDateTime(c.getLong(14)));
                    ArrayList memos = (ArrayList) _collectionMemos.get(c.getLong(_cursorIndexOfId), null);
                    // An id with no entry falls back to a fresh empty list, so a task never
                    // carries a null memo list. The same applies to return items below.
                    if (memos == null) {
                        memos = new ArrayList();
                    }
                    ArrayList taskMemos = memos;
                    ArrayList clientReturnItems = (ArrayList) _collectionClientReturnItems.get(c.getLong(_cursorIndexOfId), null);
                    if (clientReturnItems == null) {
                        clientReturnItems = new ArrayList();
                    }
                    _result.add(new JalratroClientReturnTaskDb(_tmpId, _tmpAddress, _tmpTimeRange, _tmpPartsNumber, _tmpState, _tmpType, _tmpDescription, _tmpHowToGet, _tmpJalratroName, _tmpIsFullPrepaid, _tmpIsPremium, _tmpByDoor, taskMemos, clientReturnItems));
                }
                // Marks the transaction for commit only after every row has been mapped. An
                // exception before this point leaves it unmarked, so it rolls back.
                __db.setTransactionSuccessful();
                tasks = _result;
                if (_span != null) {
                    _span.setStatus(io.sentry.SpanStatus.OK);
                }
                return tasks;
            } finally {
                // Closes the cursor before the outer catch and finally run, whether mapping
                // succeeded or threw.
                c.close();
            }
        } catch (Exception throwable) {
            // Records the failure on the span, then rethrows the same exception unchanged.
            if (_span != null) {
                _span.setStatus(io.sentry.SpanStatus.INTERNAL_ERROR);
                _span.setThrowable(throwable);
            }
            throw throwable;
        } finally {
            __db.endTransaction();
            if (_span != null) {
                _span.finish();
            }
        }
    }

    public JalratroClientReturnTasksQuery(TasksDaoImpl tasksDaoImpl, androidx.room.RoomSQLiteQuery statement) {
        this.dao = tasksDaoImpl;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
