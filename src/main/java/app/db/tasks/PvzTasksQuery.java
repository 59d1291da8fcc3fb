/*
 * Runs a prepared Room query inside a transaction and maps each row into a PvzTaskDb with its
 * memos, postings and tare boxes attached. A first pass over the cursor adds each task id from
 * column 0 as a key with an empty list to three LongSparseArrays, one per relation. After the
 * rewind, the three maps go to the DAO's loadMemosByTaskIds, loadPvzPostings and loadPvzTareBoxes,
 * in that order. A second pass reads the columns by fixed position and looks each task's three
 * lists up by id. An active Sentry span gets a child "db" span marked OK or INTERNAL_ERROR.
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
import ru.renlero.flex.common.data.dbmodel.BusinessHoursDb;
import ru.renlero.flex.common.data.dbmodel.MemoDb;
import ru.renlero.flex.common.data.dbmodel.TaskStateDb;
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb;
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb;
import ru.renlero.flex.common.data.dbmodel.pvz.PvzPostingDb;
import ru.renlero.flex.common.data.dbmodel.pvz.PvzTareBoxDb;
import ru.renlero.flex.common.data.dbmodel.pvz.PvzTaskDb;

public final class PvzTasksQuery implements Callable {
    public final TasksDaoImpl dao;
    /**
     * Prepared query with its arguments bound; released only in finalize(), not after call().
     */
    public final RoomSQLiteQuery statement;

    public PvzTasksQuery(TasksDaoImpl tasksDaoImpl, RoomSQLiteQuery query) {
        this.dao = tasksDaoImpl;
        this.statement = query;
    }

    @Override
    public final Object call() throws Exception {
        // With no active Sentry span, span stays null and all span calls below are skipped.
        ISpan parentSpan = Sentry.getSpan();
        ISpan span;
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        } else {
            span = null;
        }
        TasksDaoImpl dao = this.dao;
        RoomDatabase database = dao.database;
        // One transaction covers the main query and all three relation loads, so they see the same
        // database state.
        database.beginTransaction();
        ArrayList list;
        try {
            Cursor cursor = DBUtil.query(database, statement, true);
            try {
                LongSparseArray<ArrayList<MemoDb>> memos = new LongSparseArray<>();
                // Keyed by the same task id as memos; each relation gets its own map because the
                // three loaders fill different list types.
                LongSparseArray<ArrayList<PvzPostingDb>> postings = new LongSparseArray<>();
                LongSparseArray<ArrayList<PvzTareBoxDb>> tareBoxes = new LongSparseArray<>();
                // Collect the task ids so the related rows can be loaded in bulk
                while (cursor.moveToNext()) {
                    // All three keys come from column 0, so the three maps end up with the same
                    // key set; a repeated id keeps its first list in each.
                    long memoKey = cursor.getLong(0);
                    if ((ArrayList) memos.get(memoKey, null) == null) {
                        memos.put(memoKey, new ArrayList<>());
                    }
                    long postingKey = cursor.getLong(0);
                    if ((ArrayList) postings.get(postingKey, null) == null) {
                        postings.put(postingKey, new ArrayList<>());
                    }
                    long tareBoxKey = cursor.getLong(0);
                    if ((ArrayList) tareBoxes.get(tareBoxKey, null) == null) {
                        tareBoxes.put(tareBoxKey, new ArrayList<>());
                    }
                }
                // Rewinds so the mapping loop's moveToNext starts again at the first row; without
                // it that loop would see no rows.
                cursor.moveToPosition(-1);
                // These loads run before mapping, so each task's lists are looked up from the maps
                // after the loaders have run.
                dao.loadMemosByTaskIds(memos);
                dao.loadPvzPostings(postings);
                dao.loadPvzTareBoxes(tareBoxes);
                // Sized from the row count; an empty result yields an empty list.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    int intValue = cursor.getInt(1);
                    // Columns 2 and 3 are read without an isNull check and converted through the
                    // DAO.
                    TaskStateDb state = TasksDaoImpl.stringToTaskState(dao, cursor.getString(2));
                    TaskTypeDb type = TasksDaoImpl.stringToTaskType(dao, cursor.getString(3));
                    String text1 = cursor.isNull(4) ? null : cursor.getString(4);
                    String text2 = cursor.isNull(5) ? null : cursor.getString(5);
                    String text3 = cursor.isNull(6) ? null : cursor.getString(6);
                    boolean flag1 = cursor.getInt(7) != 0;
                    boolean flag2 = cursor.getInt(8) != 0;
                    boolean flag3 = cursor.getInt(9) != 0;
                    // Columns 10 to 12 form the address: two doubles and a nullable text.
                    double firstCoordinate = cursor.getDouble(10);
                    double secondCoordinate = cursor.getDouble(11);
                    String addressText = cursor.isNull(12) ? null : cursor.getString(12);
                    AddressDb address = new AddressDb(firstCoordinate, secondCoordinate, addressText);
                    // Columns 13 and 14 are longs that RoomConverters turns into the time range's
                    // start and end.
                    LocalDateTime from = RoomConverters.fromLongToLocalDateTime(cursor.getLong(13));
                    LocalDateTime to = RoomConverters.fromLongToLocalDateTime(cursor.getLong(14));
                    TimeRangeDb timeRange = new TimeRangeDb(from, to);
                    BusinessHoursDb businessHours;
                    // BusinessHoursDb is null only when both columns 15 and 16 are NULL; with only
                    // the text set, for example, column 15 is still read and converted without its
                    // own null check.
                    if (cursor.isNull(15) && cursor.isNull(16)) {
                        businessHours = null;
                    } else {
                        BusinessHoursDb.BusinessHoursTypeDb businessHoursType = TasksDaoImpl.toBusinessHoursType(dao, cursor.getString(15));
                        String businessHoursText = cursor.isNull(16) ? null : cursor.getString(16);
                        businessHours = new BusinessHoursDb(businessHoursType, businessHoursText);
                    }
                    ArrayList taskMemos = (ArrayList) memos.get(cursor.getLong(0), null);
                    // Each of the three lookups falls back to a fresh empty list, so PvzTaskDb
                    // never receives a null list.
                    ArrayList memoList = taskMemos == null ? new ArrayList<>() : taskMemos;
                    ArrayList taskPostings = (ArrayList) postings.get(cursor.getLong(0), null);
                    ArrayList postingList = taskPostings == null ? new ArrayList<>() : taskPostings;
                    ArrayList tareBoxList = (ArrayList) tareBoxes.get(cursor.getLong(0), null);
                    if (tareBoxList == null) {
                        tareBoxList = new ArrayList<>();
                    }
                    // Argument order differs from column order; the memo, posting and tare box
                    // lists go last.
                    list.add(new PvzTaskDb(id, address, timeRange, intValue, state, type, text1, text2, businessHours, text3, flag1, flag2, flag3, memoList, postingList, tareBoxList));
                }
                // Set only after every row maps; an earlier exception leaves it unset, so
                // endTransaction does not commit.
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
            // Always runs, ending the transaction and finishing the span whether call() succeeded
            // or threw.
            database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
        return list;
    }

    @Override
    public final void finalize() {
        // Call() leaves the statement alive so it can run again; this is the only place it is
        // released.
        this.statement.release();
    }
}
