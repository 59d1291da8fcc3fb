/*
 * Binds a SellerCargoEntity to a reusable INSERT OR REPLACE into SellerCargo, so a row that
 * conflicts on a key is replaced. Room compiles createQuery() once and calls bind() per entity.
 * bind() fills the six placeholders in createQuery() column order. The state and type enums are
 * written as their constant names, and localIsSelected is written as 1 or 0.
 */
package app.db.tasks;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.dbmodel.seller.SellerCargoStateDb;
import ru.renlero.flex.common.data.dbmodel.seller.SellerCargoTypeDb;
import ru.renlero.flex.common.data.entities.seller.SellerCargoEntity;

public final class SellerCargoInsertAdapter extends EntityInsertionAdapter<SellerCargoEntity> {
    /**
     * Kept from the DAO but not used by bind().
     */
    public final TasksDaoImpl converters;

    public SellerCargoInsertAdapter(TasksDaoImpl converters, TasksDatabase database) {
        super(database);
        this.converters = converters;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, SellerCargoEntity entity) {
        // The 1-based indexes follow createQuery(): id, barcode, state, type, taskId,
        // localIsSelected.
        statement.bindLong(1, entity.getId());
        if (entity.getBarcode() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getBarcode());
        }

        // A null state binds NULL. Otherwise its name is bound, so DONE becomes 'DONE', and an
        // unhandled constant throws IllegalArgumentException.
        if (entity.getState() == null) {
            statement.bindNull(3);
        } else {
            SellerCargoStateDb state = entity.getState();
            String stateName;
            if (state == null) {
                stateName = null;
            } else {
                switch (state) {
                    case UNDONE:
                        stateName = "UNDONE";
                        break;
                    case DONE:
                        stateName = "DONE";
                        break;
                    case PROBLEM:
                        stateName = "PROBLEM";
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + state);
                }
            }
            statement.bindString(3, stateName);
        }

        // Type follows the same rule: CONTAINER or POSTING is bound as text, NULL when absent, and
        // any other constant throws.
        if (entity.getType() == null) {
            statement.bindNull(4);
        } else {
            SellerCargoTypeDb type = entity.getType();
            String typeName = null;
            if (type != null) {
                switch (type) {
                    case CONTAINER:
                        typeName = "CONTAINER";
                        break;
                    case POSTING:
                        typeName = "POSTING";
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
                }
            }
            statement.bindString(4, typeName);
        }

        statement.bindLong(5, entity.getTaskId());
        // true binds 1 and false binds 0.
        statement.bindLong(6, entity.getLocalIsSelected() ? 1 : 0);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `SellerCargo` (`id`,`barcode`,`state`,`type`,`taskId`,`localIsSelected`) VALUES (?,?,?,?,?,?)";
    }
}
