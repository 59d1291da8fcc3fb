/*
 * Shared update that sets state to PROBLEM on the bound task's seller cargo rows that are not
 * locally selected, the complement of the DONE update.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class MarkSellerCargoProblemStatement extends SharedSQLiteStatement {
    public MarkSellerCargoProblemStatement(TasksDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE sellercargo SET state = 'PROBLEM' WHERE taskId = ? AND localIsSelected = 0";
    }
}
