/*
 * Reusable Room statement that deletes every row from the sellercargo table. It takes no
 * parameters.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class SellerCargoDeleteQuery extends SharedSQLiteStatement {
    public SellerCargoDeleteQuery(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM sellercargo";
    }
}
