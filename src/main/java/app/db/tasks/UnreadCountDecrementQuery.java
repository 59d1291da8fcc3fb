/*
 * Holds a reusable Room statement that lowers the unreadcount value by 1 for rows of the bound
 * type; rows of other types stay unchanged.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class UnreadCountDecrementQuery extends SharedSQLiteStatement {
    public UnreadCountDecrementQuery(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE unreadcount SET value = value - 1 WHERE type = ?";
    }
}
