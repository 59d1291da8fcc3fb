/*
 * Loads delivery orders together with their postings as a Callable that returns a list of
 * DeliveryOrderDb. call opens a Sentry child span when a span is active and runs everything inside
 * one transaction, so the orders and the separately fetched postings come from the same data. Rows
 * are read in two passes. The first pass collects the order keys, then
 * TasksDaoImpl.fetchDeliveryPostings is given the key-to-list map, and the second pass builds each
 * order and attaches the list for its key. The RoomSQLiteQuery is released in finalize.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.renlero.flex.common.data.dbmodel.OrderStateDb;
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryOrderDb;
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryPostingDb;
import ru.renlero.flex.common.data.dbmodel.delivery.PaymentDb;

public final class DeliveryOrdersQuery implements Callable<List<DeliveryOrderDb>> {
    public final TasksDaoImpl tasksDao;

    public final RoomSQLiteQuery query;

    public DeliveryOrdersQuery(TasksDaoImpl tasksDao, RoomSQLiteQuery query) {
        this.tasksDao = tasksDao;
        this.query = query;
    }

    @Override
    public List<DeliveryOrderDb> call() throws Exception {
        ISpan span = Sentry.getSpan();
        ISpan _db_span = null;
        if (span != null) {
            _db_span = span.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        }
        tasksDao.database.beginTransaction();
        List<DeliveryOrderDb> _result;
        try {
            Cursor cursor;
            // The true flag lets Room copy the cursor when it needs to; either way this cursor is
            // walked twice below.
            cursor = androidx.room.util.DBUtil.query(tasksDao.database, this.query, true);
            try {
                // Columns are found by name, and a missing one throws, so the query must select
                // all fifteen entity columns, in any order.
                int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "idAndTaskId");
                int _cursorIndexOfIsPaymentBySavedCardAllowed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isPaymentBySavedCardAllowed");
                int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int _cursorIndexOfState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "state");
                int _cursorIndexOfTaskId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
                int _cursorIndexOfHasAdultContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hasAdultContent");
                int _cursorIndexOfHasAlcoholContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hasAlcoholContent");
                int _cursorIndexOfIsVerificationSucceed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isVerificationSucceed");
                int _cursorIndexOfIsFullPrepaid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isFullPrepaid");
                int _cursorIndexOfPartialIssueDisabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "partialIssueDisabled");
                int _cursorIndexOfIsPrincipal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isPrincipal");
                int _cursorIndexOfUseSecureCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "useSecureCode");
                int _cursorIndexOfPaymentAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "payment_amount");
                int _cursorIndexOfPaymentType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "payment_type");
                int _cursorIndexOfPaymentTransactionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "payment_transactionId");
                // Empty posting lists per order, filled in bulk before the rows are read
                androidx.collection.ArrayMap<String, ArrayList<DeliveryPostingDb>> collection__tmpPostingsByLocalIsPrincipalOrderId = new androidx.collection.ArrayMap<>();
                while(cursor.moveToNext()) {
                    String key = cursor.getString(_cursorIndexOfId);
                    // Each distinct order key gets exactly one list, so duplicate keys in the
                    // result share a list instead of replacing it.
                    if (collection__tmpPostingsByLocalIsPrincipalOrderId.getOrDefault(key, null) == null) {
                        collection__tmpPostingsByLocalIsPrincipalOrderId.put(key, new ArrayList<>());
                    }
                }

                // Rewinds to before the first row so that the second loop's moveToNext starts
                // again at row 0.
                cursor.moveToPosition(-1);
                // Called once for all collected keys rather than once per row; it must come after
                // the first pass and before the second, which reads the lists back from this same
                // map.
                tasksDao.fetchDeliveryPostings(collection__tmpPostingsByLocalIsPrincipalOrderId);
                // The list is presized to the row count, because each row becomes exactly one
                // order.
                _result = new ArrayList<>(cursor.getCount());
                while(cursor.moveToNext()) {
                    String _tmpIdAndTaskId;
                    if (cursor.isNull(_cursorIndexOfId)) {
                        _tmpIdAndTaskId = null;
                    } else {
                        _tmpIdAndTaskId = cursor.getString(_cursorIndexOfId);
                    }

                    boolean _tmpIsPaymentBySavedCardAllowed = cursor.getInt(_cursorIndexOfIsPaymentBySavedCardAllowed) != 0;
                    String _tmpName;
                    if (cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = cursor.getString(_cursorIndexOfName);
                    }

                    // Turns the stored text back into the enum using the inverse of the converter
                    // the insert adapter uses.
                    OrderStateDb _tmpState = TasksDaoImpl.stringToOrderState(cursor.getString(_cursorIndexOfState));
                    long _tmpTaskId = cursor.getLong(_cursorIndexOfTaskId);
                    boolean _tmpHasAdultContent = cursor.getInt(_cursorIndexOfHasAdultContent) != 0;
                    boolean _tmpHasAlcoholContent = cursor.getInt(_cursorIndexOfHasAlcoholContent) != 0;
                    boolean _tmpIsVerificationSucceed = cursor.getInt(_cursorIndexOfIsVerificationSucceed) != 0;
                    boolean _tmpIsFullPrepaid = cursor.getInt(_cursorIndexOfIsFullPrepaid) != 0;
                    boolean _tmpPartialIssueDisabled = cursor.getInt(_cursorIndexOfPartialIssueDisabled) != 0;
                    boolean _tmpIsPrincipal = cursor.getInt(_cursorIndexOfIsPrincipal) != 0;
                    boolean _tmpUseSecureCode = cursor.getInt(_cursorIndexOfUseSecureCode) != 0;
                    // The embedded payment is absent only when all of its columns are null
                    PaymentDb _tmpPayment = null;
                    if (!cursor.isNull(_cursorIndexOfPaymentAmount) || !cursor.isNull(_cursorIndexOfPaymentType) || !cursor.isNull(_cursorIndexOfPaymentTransactionId)) {
                        // Example: amount 150.0 with a type and no transaction id gives a
                        // PaymentDb whose transactionId is null.
                        double _tmpAmount = cursor.getDouble(_cursorIndexOfPaymentAmount);
                        PaymentDb.Type _tmpType = TasksDaoImpl.stringToPaymentType(cursor.getString(_cursorIndexOfPaymentType));
                        String _tmpTransactionId;
                        if (cursor.isNull(_cursorIndexOfPaymentTransactionId)) {
                            _tmpTransactionId = null;
                        } else {
                            _tmpTransactionId = cursor.getString(_cursorIndexOfPaymentTransactionId);
                        }

                        _tmpPayment = new PaymentDb(_tmpAmount, _tmpType, _tmpTransactionId);
                    }

                    // The list is looked up again by the id column; if the key is absent, the
                    // order still gets an empty list rather than null.
                    List<DeliveryPostingDb> _tmpDeliveryPostingDbCollection = collection__tmpPostingsByLocalIsPrincipalOrderId.getOrDefault(cursor.getString(_cursorIndexOfId), null);
                    if (_tmpDeliveryPostingDbCollection == null) {
                        _tmpDeliveryPostingDbCollection = new ArrayList<>();
                    }

                    DeliveryOrderDb item = new DeliveryOrderDb(_tmpIdAndTaskId, _tmpIsPaymentBySavedCardAllowed, _tmpName, _tmpState, _tmpTaskId, _tmpHasAdultContent, _tmpHasAlcoholContent, _tmpIsVerificationSucceed, _tmpIsFullPrepaid, _tmpPartialIssueDisabled, _tmpIsPrincipal, _tmpUseSecureCode, _tmpDeliveryPostingDbCollection, _tmpPayment);
                    _result.add(item);
                }

                // The transaction is marked for commit only after every row has been mapped; an
                // exception skips this line, so endTransaction rolls back.
                tasksDao.database.setTransactionSuccessful();
                if (_db_span != null) {
                    _db_span.setStatus(SpanStatus.OK);
                }
            } finally {
                cursor.close();
            }

        } catch (Exception throwable) {
            if (_db_span != null) {
                _db_span.setStatus(SpanStatus.INTERNAL_ERROR);
                _db_span.setThrowable(throwable);
            }

            // The same exception is rethrown after the span records it, so callers see the
            // original failure.
            throw throwable;

        } finally {
            // Runs on success and on failure, committing or rolling back and then finishing the
            // span, whose status was set in either branch.
            tasksDao.database.endTransaction();
            if (_db_span != null) {
                _db_span.finish();
            }

        }
        return _result;
    }

    @Override
    public final void finalize() {
        // Returns the query object to Room's pool when this Callable is garbage collected; the
        // query must not be run after that.
        query.release();
    }
}
