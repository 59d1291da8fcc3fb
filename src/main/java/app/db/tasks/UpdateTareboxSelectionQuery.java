/*
 * Supplies Room with SQL that sets localIsSelected, bound at index 1, for the pvztarebox row whose
 * id is bound at index 2.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class UpdateTareboxSelectionQuery extends SharedSQLiteStatement {
    public UpdateTareboxSelectionQuery(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE pvztarebox SET localIsSelected = ? WHERE id = ?";
    }
}
