/*
 * Reusable Room statement that sets state to the literal 'DONE' on every cardtransaction row whose
 * orderIdAndTaskId equals its single bound parameter.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class CardTransactionStateQuery extends SharedSQLiteStatement {
    public CardTransactionStateQuery(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE cardtransaction SET state = 'DONE' WHERE orderIdAndTaskId = ?";
    }
}
