/*
 * Inserts a PointEntity into the Point table with OR ABORT, so a duplicate id fails the insert
 * instead of replacing the stored point.
 */
package app.db.tasks;

import androidx.room.EntityInsertionAdapter;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.entities.tracking.PointEntity;

public final class PointInsertAdapter extends EntityInsertionAdapter {
    public PointInsertAdapter(TasksDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR ABORT INTO `Point` (`id`,`latitude`,`longitude`,`accuracy`,`timestamp`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        PointEntity value = (PointEntity) item;
        if (value.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getId());
        }

        statement.bindDouble(2, value.getLatitude());
        statement.bindDouble(3, value.getLongitude());
        // Accuracy goes in as a long taken from the entity's integer value; a null id or timestamp
        // binds NULL.
        statement.bindLong(4, value.getAccuracy());
        if (value.getTimestamp() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getTimestamp());
        }

    }
}
