/*
 * Reusable Room statement that writes localDeliveryToCaltaDexUri on one task row. Parameter 1 is
 * the new URI value and parameter 2 is the task id.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class DeliveryToCaltaDexUpdateQuery extends SharedSQLiteStatement {
    public DeliveryToCaltaDexUpdateQuery(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE task SET localDeliveryToCaltaDexUri = ? WHERE id = ?";
    }
}
