/*
 * Shared Room statement that sets a delivery item's state. Bind the new state at index 1 and the
 * item's uuid at index 2.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class UpdateDeliveryItemStateStatement extends SharedSQLiteStatement {
    public UpdateDeliveryItemStateStatement(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    public String createQuery() {
        return "UPDATE deliveryitem SET state = ? WHERE uuid = ?";
    }
}
