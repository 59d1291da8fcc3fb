/*
 * Shared Room statement that sets the value of the unreadcount row with a given type. Bind the
 * value at index 1 and the type name at index 2.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class UpdateUnreadCountStatement extends SharedSQLiteStatement {
    public UpdateUnreadCountStatement(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    public String createQuery() {
        return "UPDATE unreadcount SET value = ? WHERE type = ?";
    }
}
