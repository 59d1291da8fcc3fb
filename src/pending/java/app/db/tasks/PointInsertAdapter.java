package app.db.tasks;

import androidx.room.EntityInsertionAdapter;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.entities.tracking.PointEntity;

/**
 * Inserts one tracking point into Point.
 */
public final class PointInsertAdapter extends EntityInsertionAdapter {
    public PointInsertAdapter(TasksDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT: inserting a point that conflicts with a stored row fails instead of replacing
        // it.
        return "INSERT OR ABORT INTO `Point` (`id`,`latitude`,`longitude`,`accuracy`,`timestamp`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(j5.g_2 statement, Object item) {
        PointEntity value = (PointEntity) item;
        if (value.getId() == null) {
            statement.F0(1);
        } else {
            statement.d0(1, value.getId());
        }

        // Positions follow the column list: latitude 2, longitude 3, accuracy 4, timestamp 5. Here
        // the value comes before the position.
        statement.E0(value.getLatitude(), 2);
        statement.E0(value.getLongitude(), 3);
        statement.n0(4, value.getAccuracy());
        if (value.getTimestamp() == null) {
            statement.F0(5);
        } else {
            statement.d0(5, value.getTimestamp());
        }

    }
}
