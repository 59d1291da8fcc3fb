package app.db.tasks;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;
import androidx.room.util.DBUtil;
import ru.renlero.flex.base.data.db.RoomConverters;
import ru.renlero.flex.common.data.dbmodel.AddressDb;
import ru.renlero.flex.common.data.dbmodel.MemoDb;
import ru.renlero.flex.common.data.dbmodel.TaskStateDb;
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb;
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb;
import ru.renlero.flex.common.data.dbmodel.jalratro.JalratroPostingDb;
import ru.renlero.flex.common.data.dbmodel.jalratro.JalratroTaskDb;

/**
 * Loads every jalratro task row of the query together with its memos and postings. The row reads
 * and both follow-up fetches run inside one transaction.
 */
public final class JalratroTasksQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final TasksDaoImpl tasksDao;

    public JalratroTasksQuery(TasksDaoImpl tasksDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.tasksDao = tasksDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        // The query is held until this callable is collected, so call() can run more than once
        // with the same bound arguments.
        this.query.release();
    }

    @Override
    public final Object call() throws Exception {
        ISpan span;
        TasksDaoImpl tasksDaoImpl = this.tasksDao;
        ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        } else {
            span = null;
        }
        RoomDatabase database = tasksDaoImpl.database;
        database.beginTransaction();
        ArrayList arrayList;
        try {
            Cursor cursor = DBUtil.query(database, this.query, true);
            try {
                // First pass creates one empty list per distinct task id in column 0. A task id
                // repeated across rows still gets a single list.
                LongSparseArray<ArrayList<MemoDb>> memos = new LongSparseArray<>();
                LongSparseArray<ArrayList<JalratroPostingDb>> postings = new LongSparseArray<>();
                while (cursor.moveToNext()) {
                    long taskId = cursor.getLong(0);
                    if (memos.get(taskId, null) == null) {
                        memos.put(taskId, new ArrayList<>());
                    }
                    long postingTaskId = cursor.getLong(0);
                    if (postings.get(postingTaskId, null) == null) {
                        postings.put(postingTaskId, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row, so the second pass's moveToNext starts at row
                // 0.
                cursor.moveToPosition(-1);
                // Both maps are handed over keyed by task id, and the lists are read back from the
                // same maps below.
                tasksDaoImpl.fetchMemos(memos);
                tasksDaoImpl.apply(postings);
                // Capacity is the row count, one task per row.
                arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    int counter = cursor.getInt(1);
                    TaskStateDb state = TasksDaoImpl.toTaskStateDb(tasksDaoImpl, cursor.getString(2));
                    TaskTypeDb type = TasksDaoImpl.toTaskTypeDb(tasksDaoImpl, cursor.getString(3));
                    String text = cursor.isNull(4) ? null : cursor.getString(4);
                    String text1 = cursor.isNull(5) ? null : cursor.getString(5);
                    String text2 = cursor.isNull(6) ? null : cursor.getString(6);
                    // Flags are stored as integers; any non-zero value reads as true.
                    boolean flag = cursor.getInt(7) != 0;
                    boolean flag1 = cursor.getInt(8) != 0;
                    boolean flag2 = cursor.getInt(9) != 0;
                    double latitude = cursor.getDouble(10);
                    double longitude = cursor.getDouble(11);
                    String addressLine = cursor.isNull(12) ? null : cursor.getString(12);
                    AddressDb addressDb = new AddressDb(latitude, longitude, addressLine);
                    LocalDateTime startTime = RoomConverters.fromLongToLocalDateTime(cursor.getLong(13));
                    LocalDateTime endTime = RoomConverters.fromLongToLocalDateTime(cursor.getLong(14));
                    TimeRangeDb timeRangeDb = new TimeRangeDb(startTime, endTime);
                    // An id missing from a map falls back to an empty list, so a built task never
                    // holds null memos or postings.
                    ArrayList<MemoDb> memoList = memos.get(cursor.getLong(0), null);
                    if (memoList == null) {
                        memoList = new ArrayList<>();
                    }
                    ArrayList<JalratroPostingDb> postingList = postings.get(cursor.getLong(0), null);
                    if (postingList == null) {
                        postingList = new ArrayList<>();
                    }
                    arrayList.add(new JalratroTaskDb(id, addressDb, timeRangeDb, counter, state, text, type, text1, text2, flag, flag1, flag2, memoList, postingList));
                }
                // Marked successful only after every row is built. Any exception skips this, and
                // endTransaction then rolls back.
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
            // Rethrown after tagging the span. The outer finally still ends the transaction and
            // finishes the span.
            throw e;
        } finally {
            database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
        return arrayList;
    }
}
