/*
 * Reusable update that moves every ftask in OFFER state back to NEW; other states stay untouched
 * and no argument is bound.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class ResetFtaskStateStatement extends SharedSQLiteStatement {
    public ResetFtaskStateStatement(TasksDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE ftask SET state = 'NEW' WHERE state = 'OFFER'";
    }
}
