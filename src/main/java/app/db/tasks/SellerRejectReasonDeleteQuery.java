/*
 * Reusable Room statement that deletes all rows of sellerrejectreason. It has no parameters and no
 * WHERE clause.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class SellerRejectReasonDeleteQuery extends SharedSQLiteStatement {
    public SellerRejectReasonDeleteQuery(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM sellerrejectreason";
    }
}
