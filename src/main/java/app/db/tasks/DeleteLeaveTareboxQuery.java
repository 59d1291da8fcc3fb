/*
 * Supplies Room with a statement that empties the leavetarebox table; it has no parameters to
 * bind.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class DeleteLeaveTareboxQuery extends SharedSQLiteStatement {
    public DeleteLeaveTareboxQuery(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM leavetarebox";
    }
}
