/*
 * Holds a reusable UPDATE that sets rr_name and rr_rmsId on the deliveryposting row with the given
 * id; parameters bind in that order.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class DeliveryPostingRrUpdateQuery extends SharedSQLiteStatement {
    public DeliveryPostingRrUpdateQuery(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE deliveryposting SET rr_name = ?, rr_rmsId = ? WHERE id = ?";
    }
}
