/*
 * Holds a reusable Room statement that sets the state of the deliveryposting row with a given id;
 * the caller binds state first, then id.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class PostingStateUpdateQuery extends SharedSQLiteStatement {
    public PostingStateUpdateQuery(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE deliveryposting SET state = ? WHERE id = ?";
    }
}
