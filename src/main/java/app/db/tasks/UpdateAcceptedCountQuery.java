/*
 * Room shared statement that writes acceptedCargoCount on one task row; bind the count at index 1
 * and the id at index 2.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class UpdateAcceptedCountQuery extends SharedSQLiteStatement {
    public UpdateAcceptedCountQuery(TasksDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE task SET acceptedCargoCount = ? WHERE id = ?";
    }
}
