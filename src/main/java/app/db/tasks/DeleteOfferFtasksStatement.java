/*
 * Reusable Room statement that removes only the ftask rows whose state is OFFER; rows in any other
 * state stay untouched.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class DeleteOfferFtasksStatement extends SharedSQLiteStatement {
    public DeleteOfferFtasksStatement(TasksDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ftask WHERE state in ('OFFER')";
    }
}
