/*
 * Holds a reusable Room statement that deletes every row of the clientreturnitem table and binds
 * no parameters.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class ClientReturnItemClearQuery extends SharedSQLiteStatement {
    public ClientReturnItemClearQuery(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM clientreturnitem";
    }
}
