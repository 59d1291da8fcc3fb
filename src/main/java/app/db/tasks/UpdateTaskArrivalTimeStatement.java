/*
 * Reusable update that writes a task's requested arrival window start, end and feedback, in that
 * bind order, then the id, and sets showExpandedHint to 1.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class UpdateTaskArrivalTimeStatement extends SharedSQLiteStatement {
    public UpdateTaskArrivalTimeStatement(TasksDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE task SET arrival_time_req_dtr_from = ?, arrival_time_req_dtr_to = ?, arrival_time_req_feedback = ?, showExpandedHint = 1 WHERE id = ?";
    }
}
