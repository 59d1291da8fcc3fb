/*
 * Reusable Room statement that sets type to the literal 'DELIVERY_TO_DOOR' on the ftask row whose
 * id is its only parameter.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class TaskTypeUpdateQuery extends SharedSQLiteStatement {
    public TaskTypeUpdateQuery(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE ftask SET type = 'DELIVERY_TO_DOOR' WHERE id = ?";
    }
}
