/*
 * Shared Room statement that sets a delivery order's state. Bind the new state at index 1 and the
 * idAndTaskId key at index 2.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class UpdateDeliveryOrderStateStatement extends SharedSQLiteStatement {
    public UpdateDeliveryOrderStateStatement(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    public String createQuery() {
        return "UPDATE deliveryOrder SET state = ? WHERE idAndTaskId = ?";
    }
}
