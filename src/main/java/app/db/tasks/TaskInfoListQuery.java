/*
 * Runs a prepared query and maps every row to a TaskInfoDb, reading columns 0 to 31 by fixed
 * position, so the select list must keep this order. Integer flags become booleans. State, type
 * and feedback strings go through TasksDaoImpl converters, and long time columns go through
 * RoomConverters. The address, completion range and recipient are always built, while the
 * arrival-time request is optional. The whole read runs in one transaction with optional Sentry
 * tracing.
 */
package app.db.tasks;

import android.database.Cursor;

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
import ru.renlero.flex.common.data.dbmodel.RecipientDb;
import ru.renlero.flex.common.data.dbmodel.TaskInfoDb;
import ru.renlero.flex.common.data.dbmodel.TaskStateDb;
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb;
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb;
import ru.renlero.flex.common.data.dbmodel.delivery.ArrivalTimeRequestDb;

public final class TaskInfoListQuery implements Callable<List<TaskInfoDb>> {
    public final TasksDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public TaskInfoListQuery(TasksDaoImpl tasksDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = tasksDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final List<TaskInfoDb> call() throws Exception {
        ISpan span;
        ISpan transaction = Sentry.getSpan();
        if (transaction != null) {
            span = transaction.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        } else {
            span = null;
        }
        TasksDaoImpl tasksDaoImpl = this.dao;
        RoomDatabase database = tasksDaoImpl.__db;
        database.beginTransaction();
        List<TaskInfoDb> list;
        try {
            Cursor cursor = DBUtil.query(database, this.statement, false);
            try {
                // Capacity comes from getCount, giving one TaskInfoDb per row and an empty list
                // for no rows.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    boolean recipientFlag;
                    RecipientDb recipient;
                    long id = cursor.getLong(0);
                    // Flag columns read 0 as false and any other integer, such as 1, as true.
                    boolean isCourier = cursor.getInt(1) != 0;
                    boolean canPass = cursor.getInt(2) != 0;
                    boolean isTaskActive = cursor.getInt(3) != 0;
                    // orderId is read as an int here.
                    int orderId = cursor.getInt(4);
                    // The converters take the DAO instance, so they run against the same
                    // TasksDaoImpl as the query.
                    TaskStateDb state = TasksDaoImpl.stringToTaskState(tasksDaoImpl, cursor.getString(5));
                    boolean canDangerous = cursor.getInt(6) != 0;
                    boolean physicalTasksAvailable = cursor.getInt(7) != 0;
                    boolean canTake = cursor.getInt(8) != 0;
                    TaskTypeDb type = TasksDaoImpl.stringToTaskType(tasksDaoImpl, cursor.getString(9));
                    boolean canSenderTake = cursor.getInt(10) != 0;
                    String senderPhone = cursor.isNull(11) ? null : cursor.getString(11);
                    String comment = cursor.isNull(12) ? null : cursor.getString(12);
                    String orderKey = cursor.isNull(13) ? null : cursor.getString(13);
                    int vehicleId = cursor.getInt(14);
                    boolean vehicleTypeRestrictionEnabled = cursor.getInt(15) != 0;
                    boolean requiresDangerousLicense = cursor.getInt(16) != 0;
                    boolean canTakeWithoutPallet = cursor.getInt(17) != 0;
                    boolean requiresTemperatureCheck = cursor.getInt(18) != 0;
                    boolean switchToMultiUseRouteContainerEnabled = cursor.getInt(19) != 0;
                    boolean partialDeliveryAvailable = cursor.getInt(20) != 0;
                    // The address is built even when latitude, longitude and text are all NULL.
                    AddressDb address = new AddressDb(cursor.getDouble(21), cursor.getDouble(22), cursor.isNull(23) ? null : cursor.getString(23));
                    LocalDateTime completeFrom = RoomConverters.fromLongToLocalDateTime(cursor.getLong(24));
                    LocalDateTime completeTo = RoomConverters.fromLongToLocalDateTime(cursor.getLong(25));
                    // The completion range is always created from columns 24 and 25, with no NULL
                    // check.
                    TimeRangeDb completeTime = new TimeRangeDb(completeFrom, completeTo);
                    String recipientName = cursor.isNull(26) ? null : cursor.getString(26);
                    String recipientPhone = cursor.isNull(27) ? null : cursor.getString(27);
                    if (cursor.getInt(28) != 0) {
                        recipientFlag = true;
                    } else {
                        recipientFlag = false;
                    }
                    // The recipient is built even when both name and phone are NULL.
                    recipient = new RecipientDb(recipientName, recipientPhone, recipientFlag);
                    ArrivalTimeRequestDb arrivalTimeRequest;
                    // The request stays null only when feedback, from and to are all NULL. If any
                    // one of them has a value, the feedback is converted and both range ends are
                    // read.
                    if (cursor.isNull(29) && cursor.isNull(30) && cursor.isNull(31)) {
                        arrivalTimeRequest = null;
                    } else {
                        ArrivalTimeRequestDb.Feedback _tmpFeedback = TasksDaoImpl.stringToFeedback(tasksDaoImpl, cursor.getString(29));
                        LocalDateTime arrivalFrom = RoomConverters.fromLongToLocalDateTime(cursor.getLong(30));
                        LocalDateTime arrivalTo = RoomConverters.fromLongToLocalDateTime(cursor.getLong(31));
                        TimeRangeDb timeRangeDb = new TimeRangeDb(arrivalFrom, arrivalTo);
                        arrivalTimeRequest = new ArrivalTimeRequestDb(timeRangeDb, _tmpFeedback);
                    }
                    // Arguments follow TaskInfoDb's constructor order, not the column order above,
                    // so a new field has to be placed correctly in both.
                    TaskInfoDb item = new TaskInfoDb(id, address, isCourier, completeTime, canPass, isTaskActive, recipient, orderId, state, canDangerous, canTake, physicalTasksAvailable, partialDeliveryAvailable, senderPhone, type, canSenderTake, vehicleTypeRestrictionEnabled, requiresDangerousLicense, canTakeWithoutPallet, requiresTemperatureCheck, switchToMultiUseRouteContainerEnabled, vehicleId, comment, arrivalTimeRequest, orderKey);
                    list.add(item);
                }
                // Commit is marked only after every row has been mapped; a throw in any row leaves
                // the transaction uncommitted.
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
            // Ends the transaction and finishes the span on both the success and the failure path.
            database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
        return list;
    }
}
