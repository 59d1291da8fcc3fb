/*
 * Runs a prepared Room query and maps every row into a BankTaskDb, returning them in cursor order,
 * or an empty list when there are no rows. A first pass over the cursor gathers the task ids from
 * column 0 as keys of two LongSparseArray maps, the DAO's relationship fetchers are given those
 * maps, and a second pass builds each task with the memo and card posting lists found under its
 * id. The whole read happens in one transaction and is traced as a child Sentry span when a parent
 * span exists.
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
import java.util.List;
import java.util.concurrent.Callable;

import ru.renlero.flex.base.data.db.RoomConverters;
import ru.renlero.flex.common.data.dbmodel.AddressDb;
import ru.renlero.flex.common.data.dbmodel.MemoDb;
import ru.renlero.flex.common.data.dbmodel.RecipientDb;
import ru.renlero.flex.common.data.dbmodel.TaskStateDb;
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb;
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb;
import ru.renlero.flex.common.data.dbmodel.bank.BankTaskDb;
import ru.renlero.flex.common.data.dbmodel.bank.CardPostingDb;

public final class FetchBankTasksCallable implements Callable<List<? extends BankTaskDb>> {
    public final TasksDaoImpl dao;
    /**
     * Kept for the lifetime of this callable and released in finalize, so each call re-executes
     * the same query.
     */
    public final RoomSQLiteQuery statement;

    public FetchBankTasksCallable(TasksDaoImpl tasksDaoImpl, RoomSQLiteQuery query) {
        this.dao = tasksDaoImpl;
        this.statement = query;
    }

    @Override
    public final List<BankTaskDb> call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = parentSpan != null ? parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao") : null;
        this.dao.__db.beginTransaction();
        try {
            // The cursor is closed by the inner finally on every path, including when row mapping
            // throws.
            Cursor cursor = DBUtil.query(this.dao.__db, this.statement, true);
            try {
                LongSparseArray<ArrayList<MemoDb>> memoCollection = new LongSparseArray<>();
                LongSparseArray<ArrayList<CardPostingDb>> cardPostingCollection = new LongSparseArray<>();
                // Collect task ids so related memos and card postings can be loaded in bulk
                while (cursor.moveToNext()) {
                    long memoKey = cursor.getLong(0);
                    // Keys are added once per distinct id; for example, ids 3, 3 and 5 produce two
                    // keys, and both rows with id 3 later share one list.
                    if (((ArrayList) memoCollection.get(memoKey, null)) == null) {
                        memoCollection.put(memoKey, new ArrayList<>());
                    }
                    long cardPostingKey = cursor.getLong(0);
                    if (((ArrayList) cardPostingCollection.get(cardPostingKey, null)) == null) {
                        cardPostingCollection.put(cardPostingKey, new ArrayList<>());
                    }
                }
                // Required here: the key pass left the cursor after the last row, and without this
                // rewind the moveToNext loop below would not run, returning an empty list.
                cursor.moveToPosition(-1);
                // Must run before the second pass, because the row mapping only looks lists up in
                // these maps and does not query for them.
                this.dao.__fetchRelationshipmemoAscomOzonFlexCommonDataDbModelMemoDb_at_ComOzonFlexCommonDataDbTasksDao(memoCollection);
                this.dao.__fetchRelationshipcardPostingAscomOzonFlexCommonDataDbModelBankCardPostingDb_at_ComOzonFlexCommonDataDbTasksDao(cardPostingCollection);
                // Sized to the row count, since each row adds exactly one task.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Columns are mapped by position 0 to 16, so they must follow the query's
                    // select order; columns 1, 5, 11, 14 and 15 are read as nullable text.
                    long taskId = cursor.getLong(0);
                    String string = cursor.isNull(1) ? null : cursor.getString(1);
                    int intValue = cursor.getInt(2);
                    TaskStateDb stringToTaskState = TasksDaoImpl.stringToTaskState(this.dao, cursor.getString(3));
                    TaskTypeDb stringToTaskType = TasksDaoImpl.stringToTaskType(this.dao, cursor.getString(4));
                    String string2 = cursor.isNull(5) ? null : cursor.getString(5);
                    // Integer flags become booleans by comparison with zero, so any non-zero value
                    // reads as true.
                    boolean firstFlag = cursor.getInt(6) != 0;
                    boolean secondFlag = cursor.getInt(7) != 0;
                    boolean thirdFlag = cursor.getInt(8) != 0;
                    double latitude = cursor.getDouble(9);
                    double longitude = cursor.getDouble(10);
                    String string3 = cursor.isNull(11) ? null : cursor.getString(11);
                    AddressDb addressDb = new AddressDb(latitude, longitude, string3);
                    // Columns 12 and 13 hold the range start and end as longs, converted by the
                    // shared LocalDateTime converter.
                    LocalDateTime fromLongToLocalDateTime = RoomConverters.fromLongToLocalDateTime(cursor.getLong(12));
                    LocalDateTime fromLongToLocalDateTime2 = RoomConverters.fromLongToLocalDateTime(cursor.getLong(13));
                    TimeRangeDb timeRangeDb = new TimeRangeDb(fromLongToLocalDateTime, fromLongToLocalDateTime2);
                    String string4 = cursor.isNull(14) ? null : cursor.getString(14);
                    String string5 = cursor.isNull(15) ? null : cursor.getString(15);
                    RecipientDb recipientDb = new RecipientDb(string4, string5, cursor.getInt(16) != 0);
                    // An id with no entry gets an empty list instead of null, so every task
                    // carries non-null memo and card posting lists.
                    ArrayList arrayList2 = (ArrayList) memoCollection.get(cursor.getLong(0), null);
                    if (arrayList2 == null) {
                        arrayList2 = new ArrayList();
                    }
                    ArrayList arrayList3 = arrayList2;
                    ArrayList arrayList4 = (ArrayList) cardPostingCollection.get(cursor.getLong(0), null);
                    if (arrayList4 == null) {
                        arrayList4 = new ArrayList();
                    }
                    BankTaskDb bankTaskDb = new BankTaskDb(taskId, timeRangeDb, recipientDb, addressDb, arrayList3, string, arrayList4, intValue, string2, stringToTaskState, stringToTaskType, firstFlag, secondFlag, thirdFlag);
                    arrayList.add(bankTaskDb);
                }
                // Without this call, endTransaction rolls the transaction back instead of
                // committing it.
                this.dao.__db.setTransactionSuccessful();
                if (span != null) {
                    span.setStatus(SpanStatus.OK);
                }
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
            this.dao.__db.endTransaction();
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
