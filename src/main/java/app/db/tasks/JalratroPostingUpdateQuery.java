/*
 * Supplies a reusable UPDATE for one postamatposting row by id, binding the selection flag,
 * rr_name and rr_rmsId in that order.
 */
package app.db.tasks;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class JalratroPostingUpdateQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE postamatposting SET localIsSelected = ?, rr_name = ?, rr_rmsId = ? WHERE id = ?";
    }

    public JalratroPostingUpdateQuery(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }
}
