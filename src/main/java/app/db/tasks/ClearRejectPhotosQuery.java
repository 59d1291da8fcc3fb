/*
 * Room shared statement that deletes every row of the sellerrejectphoto table; it takes no
 * arguments.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class ClearRejectPhotosQuery extends SharedSQLiteStatement {
    public ClearRejectPhotosQuery(TasksDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sellerrejectphoto";
    }
}
