/*
 * Runs a prepared Room query as a Callable and turns every result row into a TaskInfoDb, building
 * its nested address, time range, recipient and optional arrival time request from that same row.
 * The read runs inside a database transaction and, when a Sentry span is active, inside a child
 * span named for the tasks DAO. That span records success or the thrown exception and is finished
 * on every path. Columns are read by fixed position rather than by name, so the query's SELECT
 * list must keep the exact order assumed here. The prepared statement is released when this object
 * is finalized.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.renlero.flex.base.data.db.RoomConverters;
import ru.renlero.flex.common.data.dbmodel.AddressDb;
import ru.renlero.flex.common.data.dbmodel.RecipientDb;
import ru.renlero.flex.common.data.dbmodel.TaskInfoDb;
import ru.renlero.flex.common.data.dbmodel.TaskStateDb;
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb;
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb;
import ru.renlero.flex.common.data.dbmodel.delivery.ArrivalTimeRequestDb;

public final class ActiveTaskInfoListQuery implements Callable<List<TaskInfoDb>> {
    public final TasksDaoImpl dao;
    /**
     * Prepared query run by call; the order of its result columns defines every index read below.
     */
    public final RoomSQLiteQuery statement;

    public ActiveTaskInfoListQuery(TasksDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.statement = query;
    }

    @Override
    public final List<TaskInfoDb> call() throws Exception {
        ISpan span;
        // With no active span the child span stays null, and each later span call is skipped by
        // its null check.
        ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        } else {
            span = null;
        }
        TasksDaoImpl tasksDaoImpl = this.dao;
        RoomDatabase database = tasksDaoImpl.__db;
        // The transaction is committed only if all rows map without an exception; endTransaction
        // in the outer finally ends it on both success and failure.
        database.beginTransaction();
        try {
            Cursor cursor = androidx.room.util.DBUtil.query(database, this.statement, false);
            try {
                // An empty result gives an empty list rather than an exception, unlike the
                // single-row queries in this package.
                ArrayList<TaskInfoDb> arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // State and type arrive as strings in columns 5 and 9 and are converted
                    // through helpers on the DAO instance.
                    TaskStateDb taskState = TasksDaoImpl.stringToTaskState(tasksDaoImpl, cursor.getString(5));
                    TaskTypeDb taskType = TasksDaoImpl.stringToTaskType(tasksDaoImpl, cursor.getString(9));
                    AddressDb addressDb = new AddressDb(cursor.getDouble(21), cursor.getDouble(22), cursor.isNull(23) ? null : cursor.getString(23));
                    // Columns 24 and 25 are converted without a null check, so every row gets a
                    // time range.
                    TimeRangeDb timeRangeDb = new TimeRangeDb(RoomConverters.fromLongToLocalDateTime(cursor.getLong(24)), RoomConverters.fromLongToLocalDateTime(cursor.getLong(25)));
                    RecipientDb recipientDb = new RecipientDb(cursor.isNull(26) ? null : cursor.getString(26), cursor.isNull(27) ? null : cursor.getString(27), cursor.getInt(28) != 0);
                    ArrivalTimeRequestDb arrivalTimeRequestDb;
                    // The arrival time request is absent only when all of its columns are null
                    if (!cursor.isNull(29) || !cursor.isNull(30) || !cursor.isNull(31)) {
                        ArrivalTimeRequestDb.Feedback feedback = TasksDaoImpl.stringToFeedback(tasksDaoImpl, cursor.getString(29));
                        LocalDateTime timeRangeFrom = RoomConverters.fromLongToLocalDateTime(cursor.getLong(30));
                        LocalDateTime timeRangeTo = RoomConverters.fromLongToLocalDateTime(cursor.getLong(31));
                        arrivalTimeRequestDb = new ArrivalTimeRequestDb(new TimeRangeDb(timeRangeFrom, timeRangeTo), feedback);
                    } else {
                        arrivalTimeRequestDb = null;
                    }
                    // Arguments do not follow column order: for example column 20 is passed before
                    // column 11, and column 14 comes after 19. Check each position against the
                    // TaskInfoDb constructor before changing either side.
                    arrayList.add(new TaskInfoDb(
                            cursor.getLong(0),
                            addressDb,
                            cursor.getInt(1) != 0,
                            timeRangeDb,
                            cursor.getInt(2) != 0,
                            cursor.getInt(3) != 0,
                            recipientDb,
                            cursor.getInt(4),
                            taskState,
                            cursor.getInt(6) != 0,
                            cursor.getInt(8) != 0,
                            cursor.getInt(7) != 0,
                            cursor.getInt(20) != 0,
                            cursor.isNull(11) ? null : cursor.getString(11),
                            taskType,
                            cursor.getInt(10) != 0,
                            cursor.getInt(15) != 0,
                            cursor.getInt(16) != 0,
                            cursor.getInt(17) != 0,
                            cursor.getInt(18) != 0,
                            cursor.getInt(19) != 0,
                            cursor.getInt(14),
                            cursor.isNull(12) ? null : cursor.getString(12),
                            arrivalTimeRequestDb,
                            cursor.isNull(13) ? null : cursor.getString(13)));
                }
                database.setTransactionSuccessful();
                if (span != null) {
                    span.setStatus(SpanStatus.OK);
                }
                // Returning here still closes the cursor, then runs the outer finally that ends
                // the transaction and finishes the span.
                return arrayList;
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
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
