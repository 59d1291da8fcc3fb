/*
 * Supplies Room with SQL that, for every pvzposting row of the task id bound at index 1, clears
 * localIsSelected and resets rr_name and rr_rmsId to fixed defaults.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class ResetPostingSelectionByTaskQuery extends SharedSQLiteStatement {
    public ResetPostingSelectionByTaskQuery(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE pvzposting SET localIsSelected = 0, rr_name = '', rr_rmsId = -1 WHERE taskId = ?";
    }
}
