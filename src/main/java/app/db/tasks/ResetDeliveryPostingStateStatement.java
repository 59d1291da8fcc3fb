/*
 * Reusable update that returns every posting with the bound orderIdAndTaskId to UNDONE and
 * selected, and clears its reject reason to an empty name and id -1.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class ResetDeliveryPostingStateStatement extends SharedSQLiteStatement {
    public ResetDeliveryPostingStateStatement(TasksDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE deliveryposting SET state = 'UNDONE', localIsSelected = 1, rr_name = '', rr_rmsId = -1 WHERE orderIdAndTaskId = ?";
    }
}
