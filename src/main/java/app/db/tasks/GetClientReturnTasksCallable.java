/*
 * Runs a prepared Room query for client return tasks and builds one ClientReturnTaskDb per result
 * row. The work happens inside a database transaction, traced as a Sentry child span when a parent
 * span is active. call() reads the cursor twice: a first pass collects each task id into two
 * sparse maps, and the DAO's loaders are then handed those maps for memos and return items. A
 * second pass builds each task from columns 0 to 18 and attaches the lists found under its id. The
 * query is released only in finalize, so call() itself does not consume it.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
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

public final class GetClientReturnTasksCallable implements Callable<List<ClientReturnTaskDb>> {
    /**
     * DAO that supplies the database, the state and type converters, and the memo and item loaders
     * used by call().
     */
    public final TasksDaoImpl dao;
    /**
     * Prepared query whose rows carry the task id in column 0; this object owns it until finalize
     * releases it.
     */
    public final RoomSQLiteQuery query;

    @Override
    public final void finalize() {
        this.query.release();
    }

    public GetClientReturnTasksCallable(TasksDaoImpl tasksDaoImpl, RoomSQLiteQuery query) {
        this.dao = tasksDaoImpl;
        this.query = query;
    }

    @Override
    public final List<ClientReturnTaskDb> call() throws Exception {
        // A child span is opened only when a Sentry span is already active, which is why every
        // later span call is null-guarded.
        ISpan span = Sentry.getSpan();
        ISpan span2 = null;
        if (span != null) {
            span2 = span.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        }
        TasksDaoImpl tasksDaoImpl = this.dao;
        RoomDatabase database = tasksDaoImpl.database;
        database.beginTransaction();
        List<ClientReturnTaskDb> arrayList;
        try {
            Cursor cursor = DBUtil.query(database, query, true);
            try {
                // Reserve memo and item lists per task id, then load them in one pass each.
                LongSparseArray<ArrayList<MemoDb>> memosArrayMap = new LongSparseArray<>();
                LongSparseArray<ArrayList<ClientReturnItemDb>> itemsArrayMap = new LongSparseArray<>();
                // Both maps are keyed by the same column 0 id, so a repeated id, say two rows with
                // id 7, reserves only one list per map.
                while (cursor.moveToNext()) {
                    long memoTaskId = cursor.getLong(0);
                    if (memosArrayMap.get(memoTaskId, null) == null) {
                        memosArrayMap.put(memoTaskId, new ArrayList<>());
                    }
                    long itemTaskId = cursor.getLong(0);
                    if (itemsArrayMap.get(itemTaskId, null) == null) {
                        itemsArrayMap.put(itemTaskId, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row so the next moveToNext loop starts again at row
                // 0.
                cursor.moveToPosition(-1);
                // The loaders run only after every id has been collected, so each of them receives
                // all ids at once.
                tasksDaoImpl.loadMemosByTaskIds(memosArrayMap);
                tasksDaoImpl.fillClientReturnItems(itemsArrayMap);
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    String string = cursor.isNull(1) ? null : cursor.getString(1);
                    int i = cursor.getInt(2);
                    TaskStateDb taskStateDb = TasksDaoImpl.stringToTaskState(tasksDaoImpl, cursor.getString(3));
                    TaskTypeDb taskTypeDb = TasksDaoImpl.stringToTaskType(tasksDaoImpl, cursor.getString(4));
                    // Integer flags become true for any non-zero value, so 2 reads as true and 0
                    // as false.
                    boolean isTimeReassigned = cursor.getInt(5) != 0;
                    String string2 = cursor.isNull(6) ? null : cursor.getString(6);
                    boolean localFullInfoFetched = cursor.getInt(7) != 0;
                    boolean localIsSynced = cursor.getInt(8) != 0;
                    boolean isPrevious = cursor.getInt(9) != 0;
                    boolean showExpandedHint = cursor.getInt(10) != 0;
                    double latitude = cursor.getDouble(11);
                    double longitude = cursor.getDouble(12);
                    String string3 = cursor.isNull(13) ? null : cursor.getString(13);
                    AddressDb addressDb = new AddressDb(latitude, longitude, string3);
                    // Columns 14 and 15 hold the range ends as longs, which the shared converter
                    // turns into LocalDateTime values.
                    LocalDateTime fromLongToLocalDateTime = RoomConverters.fromLongToLocalDateTime(cursor.getLong(14));
                    TimeRangeDb timeRangeDb = new TimeRangeDb(fromLongToLocalDateTime, RoomConverters.fromLongToLocalDateTime(cursor.getLong(15)));
                    String string4 = cursor.isNull(16) ? null : cursor.getString(16);
                    String string5 = cursor.isNull(17) ? null : cursor.getString(17);
                    boolean isCallProhibited = cursor.getInt(18) != 0;
                    RecipientDb recipientDb = new RecipientDb(string4, string5, isCallProhibited);
                    // Falls back to a fresh empty list, so every task gets non-null memos and
                    // items even when its id is absent from a map.
                    ArrayList<MemoDb> arrayList2 = memosArrayMap.get(cursor.getLong(0), null);
                    if (arrayList2 == null) {
                        arrayList2 = new ArrayList<>();
                    }
                    ArrayList<ClientReturnItemDb> arrayList3 = itemsArrayMap.get(cursor.getLong(0), null);
                    if (arrayList3 == null) {
                        arrayList3 = new ArrayList<>();
                    }
                    arrayList.add(new ClientReturnTaskDb(addressDb, timeRangeDb, string, id, arrayList2, arrayList3, recipientDb, i, taskStateDb, taskTypeDb, string2, isTimeReassigned, localFullInfoFetched, localIsSynced, isPrevious, showExpandedHint));
                }
                // Marked successful only after every row is built; an exception skips this, so
                // endTransaction rolls back.
                database.setTransactionSuccessful();
                if (span2 != null) {
                    span2.setStatus(SpanStatus.OK);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception th) {
            if (span2 != null) {
                span2.setStatus(SpanStatus.INTERNAL_ERROR);
                span2.setThrowable(th);
            }
            throw th;
        } finally {
            // Runs on success and failure alike, ending the transaction and then finishing the
            // span.
            database.endTransaction();
            if (span2 != null) {
                span2.finish();
            }
        }
        // An empty cursor yields an empty list, not an exception.
        return arrayList;
    }
}
