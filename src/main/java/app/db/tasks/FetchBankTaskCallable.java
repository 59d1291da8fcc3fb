/*
 * Runs a prepared Room query and turns its first row into one BankTaskDb, or returns null when
 * there are no rows. The cursor is read twice: a first pass collects every task id from column 0
 * as keys of two LongSparseArray maps of empty lists, the DAO's two relationship fetchers are then
 * given those maps, and the first row is mapped into the result together with the lists found for
 * its id. Everything runs in one transaction, so the main query and the relationship queries see
 * the same database state, and the work is traced as a child Sentry span when one is active.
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
import ru.renlero.flex.common.data.dbmodel.bank.BankTaskDb;
import ru.renlero.flex.common.data.dbmodel.bank.CardPostingDb;

public final class FetchBankTaskCallable implements Callable<BankTaskDb> {
    public final TasksDaoImpl dao;
    /**
     * Owned by this callable and released only in finalize, so the same query object can be
     * executed by repeated calls.
     */
    public final RoomSQLiteQuery statement;

    public FetchBankTaskCallable(TasksDaoImpl tasksDaoImpl, RoomSQLiteQuery query) {
        this.dao = tasksDaoImpl;
        this.statement = query;
    }

    @Override
    public final BankTaskDb call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = parentSpan != null ? parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao") : null;
        this.dao.__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.dao.__db, this.statement, true);
            try {
                LongSparseArray<ArrayList<MemoDb>> memoCollection = new LongSparseArray<>();
                LongSparseArray<ArrayList<CardPostingDb>> cardPostingCollection = new LongSparseArray<>();
                // Collect task ids so related memos and card postings can be loaded in bulk
                while (cursor.moveToNext()) {
                    long memoKey = cursor.getLong(0);
                    // A task id that appears in several rows gets one shared list; a key is
                    // inserted only the first time it is seen.
                    if (((ArrayList) memoCollection.get(memoKey, null)) == null) {
                        memoCollection.put(memoKey, new ArrayList<>());
                    }
                    long cardPostingKey = cursor.getLong(0);
                    if (((ArrayList) cardPostingCollection.get(cardPostingKey, null)) == null) {
                        cardPostingCollection.put(cardPostingKey, new ArrayList<>());
                    }
                }
                // Rewinds the cursor after the key pass; the read below starts with moveToFirst,
                // which positions the cursor itself.
                cursor.moveToPosition(-1);
                // Both relationship fetchers must run before any task is built, because the
                // lookups below only read the lists these maps hold afterwards.
                this.dao.__fetchRelationshipmemoAscomOzonFlexCommonDataDbModelMemoDb_at_ComOzonFlexCommonDataDbTasksDao(memoCollection);
                this.dao.__fetchRelationshipcardPostingAscomOzonFlexCommonDataDbModelBankCardPostingDb_at_ComOzonFlexCommonDataDbTasksDao(cardPostingCollection);
                BankTaskDb bankTaskDb;
                // Only the first row becomes the result; later rows only contribute relationship
                // keys. Example: rows with ids 7 and 9 both get their memos and card postings
                // fetched, but only task 7 is returned.
                if (cursor.moveToFirst()) {
                    long taskId = cursor.getLong(0);
                    // Columns are read by fixed position 0 to 16, so this order must match the
                    // query's select list; columns 1, 5, 11, 14 and 15 may be NULL.
                    String string = cursor.isNull(1) ? null : cursor.getString(1);
                    int intValue = cursor.getInt(2);
                    TaskStateDb stringToTaskState = TasksDaoImpl.stringToTaskState(this.dao, cursor.getString(3));
                    TaskTypeDb stringToTaskType = TasksDaoImpl.stringToTaskType(this.dao, cursor.getString(4));
                    String string2 = cursor.isNull(5) ? null : cursor.getString(5);
                    // Columns 6, 7, 8 and 16 hold booleans as integers: 0 is false, and any other
                    // value, such as 1, is true.
                    boolean firstFlag = cursor.getInt(6) != 0;
                    boolean secondFlag = cursor.getInt(7) != 0;
                    boolean thirdFlag = cursor.getInt(8) != 0;
                    double latitude = cursor.getDouble(9);
                    double longitude = cursor.getDouble(10);
                    String string3 = cursor.isNull(11) ? null : cursor.getString(11);
                    AddressDb addressDb = new AddressDb(latitude, longitude, string3);
                    // Columns 12 and 13 are long values converted to LocalDateTime by the shared
                    // converter; together they form the task's time range.
                    LocalDateTime fromLongToLocalDateTime = RoomConverters.fromLongToLocalDateTime(cursor.getLong(12));
                    LocalDateTime fromLongToLocalDateTime2 = RoomConverters.fromLongToLocalDateTime(cursor.getLong(13));
                    TimeRangeDb timeRangeDb = new TimeRangeDb(fromLongToLocalDateTime, fromLongToLocalDateTime2);
                    String string4 = cursor.isNull(14) ? null : cursor.getString(14);
                    String string5 = cursor.isNull(15) ? null : cursor.getString(15);
                    RecipientDb recipientDb = new RecipientDb(string4, string5, cursor.getInt(16) != 0);
                    // Falls back to a new empty list when the id has no entry, so BankTaskDb is
                    // never built with a null memo or card posting list.
                    ArrayList memos = (ArrayList) memoCollection.get(cursor.getLong(0), null);
                    if (memos == null) {
                        memos = new ArrayList();
                    }
                    ArrayList cardPostings = (ArrayList) cardPostingCollection.get(cursor.getLong(0), null);
                    if (cardPostings == null) {
                        cardPostings = new ArrayList();
                    }
                    bankTaskDb = new BankTaskDb(taskId, timeRangeDb, recipientDb, addressDb, memos, string, cardPostings, intValue, string2, stringToTaskState, stringToTaskType, firstFlag, secondFlag, thirdFlag);
                } else {
                    bankTaskDb = null;
                }
                // Marking success lets endTransaction commit instead of rolling back; it must come
                // before the return, since the finally block ends the transaction.
                this.dao.__db.setTransactionSuccessful();
                if (span != null) {
                    span.setStatus(SpanStatus.OK);
                }
                return bankTaskDb;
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
