/*
 * Room shared statement that sets localIsScanned to 1 on the warehousecargo row whose id is bound
 * to its single placeholder.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class MarkCargoScannedQuery extends SharedSQLiteStatement {
    public MarkCargoScannedQuery(TasksDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE warehousecargo SET localIsScanned = 1 WHERE id = ?";
    }
}
