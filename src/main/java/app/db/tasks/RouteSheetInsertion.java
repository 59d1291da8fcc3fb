/*
 * Binds RouteSheetEntity values into an INSERT OR REPLACE on RouteSheet, with id, warehouse and
 * hasCarInfo bound in that order; a clashing row is replaced.
 */
package app.db.tasks;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.entities.warehouse.RouteSheetEntity;

public final class RouteSheetInsertion extends EntityInsertionAdapter<RouteSheetEntity> {
    public RouteSheetInsertion(TasksDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `RouteSheet` (`id`,`warehouse`,`hasCarInfo`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, RouteSheetEntity value) {
        stmt.bindLong(1, value.getId());
        // A null warehouse is bound as SQL NULL instead of a string.
        if (value.getWarehouse() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getWarehouse());
        }
        // The flag is stored as an integer: true binds 1 and false binds 0.
        stmt.bindLong(3, (long) (value.getHasCarInfo() ? 1 : 0));
    }
}
