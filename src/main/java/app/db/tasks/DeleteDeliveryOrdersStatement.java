/*
 * Reusable Room statement that deletes every row from the deliveryorder table; Room compiles it
 * once and shares it between executions.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class DeleteDeliveryOrdersStatement extends SharedSQLiteStatement {
    public DeleteDeliveryOrdersStatement(TasksDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM deliveryorder";
    }
}
