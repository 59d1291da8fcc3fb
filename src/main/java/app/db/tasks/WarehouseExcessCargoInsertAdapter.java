/*
 * Room insertion adapter that writes WarehouseExcessCargo rows holding only a barcode. INSERT OR
 * REPLACE makes an insert that conflicts on a unique key replace the existing row instead of
 * failing.
 */
package app.db.tasks;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.entities.warehouse.WarehouseExcessCargoEntity;

public final class WarehouseExcessCargoInsertAdapter extends EntityInsertionAdapter<WarehouseExcessCargoEntity> {
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, WarehouseExcessCargoEntity warehouseExcessCargoEntity) {
        // A null barcode is bound as SQL NULL, because bindString does not accept a null value.
        if (warehouseExcessCargoEntity.getBarcode() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, warehouseExcessCargoEntity.getBarcode());
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `WarehouseExcessCargo` (`barcode`) VALUES (?)";
    }

    public WarehouseExcessCargoInsertAdapter(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }
}
