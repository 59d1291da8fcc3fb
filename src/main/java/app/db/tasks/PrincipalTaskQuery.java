/*
 * Loads at most one principal task with its memos from a prepared Room query, and returns null
 * when the query yields no row. Inside a database transaction, call() first walks every row to
 * create an empty memo list per task id in column 0. It passes that map to the DAO's memo loader,
 * then builds a PrincipalTaskDb from columns 0 to 16 of the first row. A Sentry child span is
 * added when a parent span is active, and finalize() releases the query.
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
import ru.renlero.flex.common.data.dbmodel.principal.PrincipalTaskDb;

public final class PrincipalTaskQuery implements Callable<PrincipalTaskDb> {
    /**
     * DAO that supplies the database, the enum converters and the memo loader.
     */
    public final TasksDaoImpl daoImpl;
    /**
     * Room query run by call() and released only in finalize().
     */
    public final RoomSQLiteQuery statement;

    public PrincipalTaskQuery(TasksDaoImpl daoImpl, RoomSQLiteQuery statement) {
        this.daoImpl = daoImpl;
        this.statement = statement;
    }

    @Override
    public PrincipalTaskDb call() throws Exception {
        TaskStateDb state;
        TaskTypeDb type;
        boolean recipientFlag;
        // Stays null unless the cursor has a first row, which makes null the result for an empty
        // query.
        PrincipalTaskDb principalTaskDb = null;
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = null;
        // Without an active parent span, span stays null and all tracing below is skipped.
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        }
        // Keeps the task query and the memo lookup in one transaction. It is committed only after
        // setTransactionSuccessful().
        this.daoImpl.database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.daoImpl.database, this.statement, true);
            try {
                LongSparseArray<ArrayList<MemoDb>> memosByTaskId = new LongSparseArray<>();
                // First pass: one empty memo list per distinct id in column 0. Ids 3, 3 and 4 give
                // two keys.
                while (cursor.moveToNext()) {
                    long memoTaskId = cursor.getLong(0);
                    if (memosByTaskId.get(memoTaskId, null) == null) {
                        memosByTaskId.put(memoTaskId, new ArrayList<>());
                    }
                }
                // Rewinds so the rows can be read again once the memo loader has run.
                cursor.moveToPosition(-1);
                // The loader receives the same map read below, so memos it adds to an id's list
                // end up on that task.
                this.daoImpl.loadMemosByTaskIds(memosByTaskId);
                // Maps only the first row. Integer columns count as true when nonzero, and columns
                // 12 and 13 are longs converted to LocalDateTime.
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(0);
                    String textAt1 = cursor.isNull(1) ? null : cursor.getString(1);
                    int intAt2 = cursor.getInt(2);
                    state = TasksDaoImpl.stringToTaskState(this.daoImpl, cursor.getString(3));
                    type = TasksDaoImpl.stringToTaskType(this.daoImpl, cursor.getString(4));
                    String textAt5 = cursor.isNull(5) ? null : cursor.getString(5);
                    boolean flagAt6 = cursor.getInt(6) != 0;
                    boolean flagAt7 = cursor.getInt(7) != 0;
                    boolean flagAt8 = cursor.getInt(8) != 0;
                    double addressFirstValue = cursor.getDouble(9);
                    double addressSecondValue = cursor.getDouble(10);
                    String addressText = cursor.isNull(11) ? null : cursor.getString(11);
                    LocalDateTime rangeStart = RoomConverters.fromLongToLocalDateTime(cursor.getLong(12));
                    LocalDateTime rangeEnd = RoomConverters.fromLongToLocalDateTime(cursor.getLong(13));
                    String recipientFirstText = cursor.isNull(14) ? null : cursor.getString(14);
                    String recipientSecondText = cursor.isNull(15) ? null : cursor.getString(15);
                    if (cursor.getInt(16) != 0) {
                        recipientFlag = true;
                    } else {
                        recipientFlag = false;
                    }
                    ArrayList<MemoDb> memos = memosByTaskId.get(cursor.getLong(0), null);
                    // Substitutes an empty list when the id has no entry, so memos is never null.
                    if (memos == null) {
                        memos = new ArrayList<>();
                    }
                    // Argument positions do not follow column order: flagAt8 comes before state,
                    // while flagAt6 and flagAt7 go last. Check the constructor before reordering.
                    principalTaskDb = new PrincipalTaskDb(new AddressDb(addressFirstValue, addressSecondValue, addressText), new TimeRangeDb(rangeStart, rangeEnd), textAt1, id, memos, new RecipientDb(recipientFirstText, recipientSecondText, recipientFlag), intAt2, flagAt8, state, type, textAt5, flagAt6, flagAt7);
                }
                this.daoImpl.database.setTransactionSuccessful();
                if (span != null) {
                    span.setStatus(SpanStatus.OK);
                }
                return principalTaskDb;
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
            // Ends the transaction, rolling back if it was not marked successful, and finishes the
            // span.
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
