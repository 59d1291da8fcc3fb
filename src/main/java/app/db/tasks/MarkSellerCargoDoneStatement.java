/*
 * Shared update that sets state to DONE on the seller cargo rows of one task, bound by taskId,
 * that are locally selected.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class MarkSellerCargoDoneStatement extends SharedSQLiteStatement {
    public MarkSellerCargoDoneStatement(TasksDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE sellercargo SET state = 'DONE' WHERE taskId = ? AND localIsSelected = 1";
    }
}
