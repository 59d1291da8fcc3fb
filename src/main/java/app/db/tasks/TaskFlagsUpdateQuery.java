/*
 * Supplies a reusable UPDATE of the isTimeReassigned and showExpandedHint task flags, with the row
 * id bound last.
 */
package app.db.tasks;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class TaskFlagsUpdateQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE task SET isTimeReassigned = ?, showExpandedHint = ? WHERE id = ?";
    }

    public TaskFlagsUpdateQuery(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }
}
