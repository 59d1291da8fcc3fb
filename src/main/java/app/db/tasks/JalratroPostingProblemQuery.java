/*
 * Holds a reusable UPDATE that marks as PROBLEM every postamatposting row of one task whose
 * localIsSelected is 0; selected rows keep their state.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class JalratroPostingProblemQuery extends SharedSQLiteStatement {
    public JalratroPostingProblemQuery(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE postamatposting SET state = 'PROBLEM' WHERE taskId = ? AND localIsSelected = 0";
    }
}
