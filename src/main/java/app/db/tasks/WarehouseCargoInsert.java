/*
 * Binds a WarehouseCargoEntity to an insert that replaces any conflicting WarehouseCargo row. Its
 * optional reject reason is flattened into the three rr_ columns.
 */
package app.db.tasks;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.dbmodel.RejectReasonDb;
import ru.renlero.flex.common.data.entities.warehouse.WarehouseCargoEntity;

public final class WarehouseCargoInsert extends EntityInsertionAdapter {
    public WarehouseCargoInsert(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `WarehouseCargo` (`id`,`routeSheetId`,`barcode`,`localIsScanned`,`scanIt`,`tareBoxId`,`rr_name`,`rr_rmsId`,`rr_isPhotoRequired`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        WarehouseCargoEntity warehouseCargoEntity = (WarehouseCargoEntity) obj;
        statement.bindLong(1, warehouseCargoEntity.getId());
        statement.bindLong(2, warehouseCargoEntity.getRouteSheetId());
        if (warehouseCargoEntity.getBarcode() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, warehouseCargoEntity.getBarcode());
        }
        statement.bindLong(4, warehouseCargoEntity.getLocalIsScanned() ? 1 : 0);
        if (warehouseCargoEntity.getScanIt() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, warehouseCargoEntity.getScanIt());
        }
        statement.bindLong(6, warehouseCargoEntity.getTareBoxId());
        // When a reject reason is present, its nullable name, its rmsId and its photo flag fill
        // parameters 7 to 9. The method then returns early, so the NULL bindings below are
        // skipped.
        RejectReasonDb localRejectReason = warehouseCargoEntity.getLocalRejectReason();
        if (localRejectReason != null) {
            if (localRejectReason.getName() == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, localRejectReason.getName());
            }
            statement.bindLong(8, localRejectReason.getRmsId());
            statement.bindLong(9, localRejectReason.isPhotoRequired() ? 1 : 0);
            return;
        }
        // Without a reject reason, all three rr_ columns are stored as NULL, so a missing reason
        // stays distinct from a reason whose rmsId is 0.
        statement.bindNull(7);
        statement.bindNull(8);
        statement.bindNull(9);
    }
}
