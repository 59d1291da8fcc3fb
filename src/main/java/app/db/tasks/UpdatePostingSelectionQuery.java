/*
 * Supplies Room with SQL that sets localIsSelected, rr_name and rr_rmsId on one pvzposting row,
 * with the row id bound last at index 4.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class UpdatePostingSelectionQuery extends SharedSQLiteStatement {
    public UpdatePostingSelectionQuery(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE pvzposting SET localIsSelected = ?, rr_name = ?, rr_rmsId = ? WHERE id = ?";
    }
}
