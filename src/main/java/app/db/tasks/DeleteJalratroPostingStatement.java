/*
 * Reusable Room statement that deletes every row of the postamatposting table on the given tasks
 * database, with no arguments bound.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class DeleteJalratroPostingStatement extends SharedSQLiteStatement {

    public DeleteJalratroPostingStatement(TasksDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM postamatposting";
    }
}
