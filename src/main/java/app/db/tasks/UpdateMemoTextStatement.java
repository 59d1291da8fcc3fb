/*
 * Reusable update that replaces the text of the memo rows for one task; it binds the new text
 * first, then the taskId.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class UpdateMemoTextStatement extends SharedSQLiteStatement {
    public UpdateMemoTextStatement(TasksDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE memo SET text = ? WHERE taskId = ?";
    }
}
