/*
 * Holds a reusable Room update that sets state to 'PROBLEM' on every pvztarebox row of the bound
 * task id whose localIsSelected is 0.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class UpdatePvzBoxProblemState extends SharedSQLiteStatement {
    public UpdatePvzBoxProblemState(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE pvztarebox SET state = 'PROBLEM' WHERE taskId = ? AND localIsSelected = 0";
    }
}
