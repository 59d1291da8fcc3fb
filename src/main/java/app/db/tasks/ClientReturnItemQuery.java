/*
 * Runs one prepared Room query inside a transaction and turns its first row into a
 * ClientReturnItemDb, building the picture and reject-reason objects from flat columns. When no
 * row comes back it throws EmptyResultSetException instead of returning null. A Sentry child span
 * wraps the work whenever a span is already active, and it ends as OK or INTERNAL_ERROR. The bound
 * statement belongs to this object, and finalize releases it when the object is collected.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;
import java.util.concurrent.Callable;

import ru.renlero.flex.base.data.db.RoomConverters;
import ru.renlero.flex.common.data.dbmodel.ItemStateDb;
import ru.renlero.flex.common.data.dbmodel.PictureDb;
import ru.renlero.flex.common.data.dbmodel.RejectReasonDb;
import ru.renlero.flex.common.data.dbmodel.clientreturn.ClientReturnItemDb;

public final class ClientReturnItemQuery implements Callable<ClientReturnItemDb> {
    /**
     * Supplies the database for the transaction and the converter for the state column.
     */
    public final TasksDaoImpl dao;
    /**
     * The bound query that call runs; it is released only in finalize.
     */
    public final RoomSQLiteQuery statement;

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final ClientReturnItemDb call() throws Exception {
        // These positions are fixed rather than looked up by name, so the query must select its
        // columns in exactly this order; moving a column would feed the wrong values into the
        // item.
        int _cursorIndexOfTaskId = 0;
        int _cursorIndexOfId = 1;
        int _cursorIndexOfWeight = 2;
        int _cursorIndexOfImageName = 3;
        int _cursorIndexOfOrderId = 4;
        int _cursorIndexOfShipmentIdentifiers = 5;
        int _cursorIndexOfState = 6;
        int _cursorIndexOfLocalIsSelected = 7;
        int _cursorIndexOfPictureLocalPath = 8;
        int _cursorIndexOfPictureRemotePath = 9;
        int _cursorIndexOfRejectParcelBarcode = 10;
        int _cursorIndexOfRejectReasonId = 11;
        int _cursorIndexOfIsUserChoose = 12;
        RoomSQLiteQuery _statement = this.statement;
        ISpan _sentrySpan;
        // A child span is started only when a Sentry span is already active; otherwise _sentrySpan
        // stays null and every later span call is skipped.
        ISpan _sentryParentSpan = Sentry.getSpan();
        if (_sentryParentSpan != null) {
            _sentrySpan = _sentryParentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        } else {
            _sentrySpan = null;
        }
        RoomDatabase __db = this.dao.database;
        // The transaction is opened before the query and always closed by endTransaction in the
        // finally block; it commits only if setTransactionSuccessful was reached.
        __db.beginTransaction();
        ClientReturnItemDb _result;
        try {
            Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
                if (_cursor.moveToFirst()) {
                    String _tmpTaskId = _cursor.isNull(_cursorIndexOfTaskId) ? null : _cursor.getString(_cursorIndexOfTaskId);
                    long _tmpId = _cursor.getLong(_cursorIndexOfId);
                    long _tmpWeight = _cursor.getLong(_cursorIndexOfWeight);
                    String _tmpImageName = _cursor.isNull(_cursorIndexOfImageName) ? null : _cursor.getString(_cursorIndexOfImageName);
                    long _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
                    // Shipment identifiers live in one text column; a null column is handed to the
                    // converter as null.
                    List<String> _tmpShipmentIdentifiers = RoomConverters.fromStringToList(_cursor.isNull(_cursorIndexOfShipmentIdentifiers) ? null : _cursor.getString(_cursorIndexOfShipmentIdentifiers));
                    // State is read without a null check, so the column is expected to hold a
                    // value for stringToItemState.
                    ItemStateDb _tmpState = TasksDaoImpl.stringToItemState(_cursor.getString(_cursorIndexOfState));
                    // Booleans are stored as integers: 0 reads as false and any other value, such
                    // as 1, reads as true.
                    boolean _tmpLocalIsSelected = _cursor.getInt(_cursorIndexOfLocalIsSelected) != 0;
                    String _tmpPictureLocalPath = _cursor.isNull(_cursorIndexOfPictureLocalPath) ? null : _cursor.getString(_cursorIndexOfPictureLocalPath);
                    String _tmpPictureRemotePath = _cursor.isNull(_cursorIndexOfPictureRemotePath) ? null : _cursor.getString(_cursorIndexOfPictureRemotePath);
                    // A PictureDb is always created, even when both paths are null, so the item
                    // never carries a null picture.
                    PictureDb _tmpPicture = new PictureDb(_tmpPictureLocalPath, _tmpPictureRemotePath);
                    String _tmpRejectParcelBarcode = _cursor.isNull(_cursorIndexOfRejectParcelBarcode) ? null : _cursor.getString(_cursorIndexOfRejectParcelBarcode);
                    long _tmpRejectReasonId = _cursor.getLong(_cursorIndexOfRejectReasonId);
                    boolean _tmpIsUserChoose = _cursor.getInt(_cursorIndexOfIsUserChoose) != 0;
                    // Likewise, a RejectReasonDb is always built from its three columns, even when
                    // the barcode is null.
                    RejectReasonDb _tmpRejectReason = new RejectReasonDb(_tmpRejectParcelBarcode, _tmpRejectReasonId, _tmpIsUserChoose);
                    _result = new ClientReturnItemDb(_tmpTaskId, _tmpId, _tmpWeight, _tmpImageName, _tmpOrderId,
                            _tmpShipmentIdentifiers, _tmpState, _tmpPicture, _tmpRejectReason, _tmpLocalIsSelected);
                } else {
                    _result = null;
                }
                // An empty cursor leaves _result null and lands here, so setTransactionSuccessful
                // is skipped and the span records the exception.
                if (_result == null) {
                    throw new EmptyResultSetException("Query returned empty result set: ".concat(_statement.getSql()));
                }
                __db.setTransactionSuccessful();
                if (_sentrySpan != null) {
                    _sentrySpan.setStatus(SpanStatus.OK);
                }
            } finally {
                _cursor.close();
            }
        } catch (Exception throwable) {
            if (_sentrySpan != null) {
                _sentrySpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentrySpan.setThrowable(throwable);
            }
            // The same exception is rethrown after it is recorded, so callers see the original
            // failure.
            throw throwable;
        } finally {
            __db.endTransaction();
            if (_sentrySpan != null) {
                _sentrySpan.finish();
            }
        }
        // Never null, because the empty case threw above.
        return _result;
    }

    public ClientReturnItemQuery(TasksDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
