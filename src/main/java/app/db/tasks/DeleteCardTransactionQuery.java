/*
 * Supplies Room with SQL that deletes the cardtransaction rows whose orderIdAndTaskId equals the
 * one value bound at index 1.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class DeleteCardTransactionQuery extends SharedSQLiteStatement {
    public DeleteCardTransactionQuery(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM cardtransaction WHERE orderIdAndTaskId = ?";
    }
}
