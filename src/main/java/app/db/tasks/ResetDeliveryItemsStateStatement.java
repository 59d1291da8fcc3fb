/*
 * Reusable update that puts every delivery item of one order back to UNDONE. It marks them
 * selected and not rejected, and clears the reject reason to '' and -1. The single argument is the
 * order's idAndTaskId, matched through postings.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class ResetDeliveryItemsStateStatement extends SharedSQLiteStatement {
    public ResetDeliveryItemsStateStatement(TasksDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE deliveryitem SET state = 'UNDONE', localIsSelected = 1, localIsGiveoutRejected = 0, rr_name = '', rr_rmsId = -1 WHERE uuid IN(SELECT i.uuid FROM deliveryitem i INNER JOIN deliveryposting p ON p.id = i.postingId INNER JOIN deliveryOrder o ON o.idAndTaskId = p.orderIdAndTaskId WHERE o.idAndTaskId = ?)";
    }
}
