/*
 * Runs a prepared Room query inside a transaction and maps each row into a PrincipalTaskDb with
 * its memos attached. A first pass over the cursor collects the task ids from column 0 as keys of
 * a LongSparseArray of empty lists, and that map is passed to dao.loadMemosByTaskIds. A second
 * pass reads the columns by fixed position, builds the nested address, time range and recipient,
 * and looks each task's memo list up by id. When a Sentry span is active, the work is recorded as
 * a child "db" span whose status ends as OK or INTERNAL_ERROR.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.collection.LongSparseArray;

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
import ru.renlero.flex.common.data.dbmodel.principal.PrincipalTaskDb;

public final class PrincipalTasksQuery implements Callable {
    public final TasksDaoImpl dao;
    /**
     * Prepared query with its arguments already bound; this callable releases it only in
     * finalize().
     */
    public final RoomSQLiteQuery statement;

    public PrincipalTasksQuery(TasksDaoImpl tasksDaoImpl, RoomSQLiteQuery query) {
        this.dao = tasksDaoImpl;
        this.statement = query;
    }

    @Override
    public final Object call() throws Exception {
        // Tracing is optional: with no active span, span stays null and every later span call is
        // skipped.
        ISpan parentSpan = Sentry.getSpan();
        ISpan span;
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        } else {
            span = null;
        }
        TasksDaoImpl dao = this.dao;
        RoomDatabase database = dao.database;
        // The transaction spans the main query and the memo load, so both read the same database
        // state.
        database.beginTransaction();
        ArrayList list;
        try {
            Cursor cursor = DBUtil.query(database, statement, true);
            try {
                LongSparseArray<ArrayList<MemoDb>> memos = new LongSparseArray<>();
                // Collect the task ids so the memos can be loaded in bulk
                while (cursor.moveToNext()) {
                    // An id that repeats across rows keeps its first list, so ids 5, 5, 7 leave
                    // two keys and task 5's rows share one list.
                    long memoKey = cursor.getLong(0);
                    if ((ArrayList) memos.get(memoKey, null) == null) {
                        memos.put(memoKey, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row; without it the second loop's moveToNext would
                // find the cursor already past the end and build nothing.
                cursor.moveToPosition(-1);
                dao.loadMemosByTaskIds(memos);
                // Sized from the row count; an empty result returns an empty list, never null.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    String text1 = cursor.isNull(1) ? null : cursor.getString(1);
                    int intValue = cursor.getInt(2);
                    // Columns 3 and 4 skip the isNull check that the text columns get, and go
                    // straight to the DAO's converters.
                    TaskStateDb state = TasksDaoImpl.stringToTaskState(dao, cursor.getString(3));
                    TaskTypeDb type = TasksDaoImpl.stringToTaskType(dao, cursor.getString(4));
                    String text2 = cursor.isNull(5) ? null : cursor.getString(5);
                    boolean flag1 = cursor.getInt(6) != 0;
                    boolean flag2 = cursor.getInt(7) != 0;
                    boolean flag3 = cursor.getInt(8) != 0;
                    double firstCoordinate = cursor.getDouble(9);
                    double secondCoordinate = cursor.getDouble(10);
                    String addressText = cursor.isNull(11) ? null : cursor.getString(11);
                    AddressDb address = new AddressDb(firstCoordinate, secondCoordinate, addressText);
                    // Columns 12 and 13 hold the range's start and end as longs, turned into
                    // LocalDateTime by RoomConverters.
                    LocalDateTime from = RoomConverters.fromLongToLocalDateTime(cursor.getLong(12));
                    LocalDateTime to = RoomConverters.fromLongToLocalDateTime(cursor.getLong(13));
                    TimeRangeDb timeRange = new TimeRangeDb(from, to);
                    String recipientText1 = cursor.isNull(14) ? null : cursor.getString(14);
                    String recipientText2 = cursor.isNull(15) ? null : cursor.getString(15);
                    boolean recipientFlag = cursor.getInt(16) != 0;
                    RecipientDb recipient = new RecipientDb(recipientText1, recipientText2, recipientFlag);
                    // The null fallback means PrincipalTaskDb always receives a list, even if the
                    // id has no entry in the map.
                    ArrayList taskMemos = (ArrayList) memos.get(cursor.getLong(0), null);
                    if (taskMemos == null) {
                        taskMemos = new ArrayList<>();
                    }
                    // Constructor order differs from column order, e.g. the address and time range
                    // come first while id is fourth.
                    list.add(new PrincipalTaskDb(address, timeRange, text1, id, taskMemos, recipient, intValue, flag3, state, type, text2, flag1, flag2));
                }
                // Reached only after every row is mapped; if anything throws earlier,
                // endTransaction runs without this flag and the transaction is not committed.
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
            // Runs on success and failure alike, so the transaction begun above is always ended
            // and the span always finished.
            database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
        return list;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
