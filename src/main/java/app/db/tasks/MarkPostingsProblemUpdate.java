/*
 * Holds the update that sets state to PROBLEM on the bound task's pvzposting rows whose
 * localIsSelected flag is 0, the counterpart of the DONE update.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class MarkPostingsProblemUpdate extends SharedSQLiteStatement {
    public MarkPostingsProblemUpdate(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE pvzposting SET state = 'PROBLEM' WHERE taskId = ? AND localIsSelected = 0";
    }
}
