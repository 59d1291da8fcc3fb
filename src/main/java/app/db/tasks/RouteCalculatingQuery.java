/*
 * Reusable Room statement that sets routeCalculating on every ftask row to the one bound value,
 * since it has no WHERE clause.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class RouteCalculatingQuery extends SharedSQLiteStatement {
    public RouteCalculatingQuery(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE ftask SET routeCalculating = ?";
    }
}
