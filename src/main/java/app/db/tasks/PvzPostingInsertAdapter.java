/*
 * Binds a PvzPostingEntity to a reusable INSERT OR REPLACE into PvzPosting, so a row that
 * conflicts on a key is replaced. Room compiles createQuery() once and calls bind() for each
 * entity. bind() fills the seventeen placeholders in the column order of createQuery(). It writes
 * plain fields directly, the state enum as its constant name and the boolean as 1 or 0. The
 * embedded dimensions and reject-reason groups are each bound as all NULL when the entity has
 * none.
 */
package app.db.tasks;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.dbmodel.DimensionsDb;
import ru.renlero.flex.common.data.dbmodel.pvz.PvzPostingStateDb;
import ru.renlero.flex.common.data.entities.pvz.PvzPostingEntity;
import ru.renlero.flex.common.domain.model.reason.RejectReason;

public final class PvzPostingInsertAdapter extends EntityInsertionAdapter<PvzPostingEntity> {
    /**
     * Held for parity with the DAO but not read by bind().
     */
    public final TasksDaoImpl converters;

    public PvzPostingInsertAdapter(TasksDaoImpl converters, TasksDatabase database) {
        super(database);
        this.converters = converters;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, PvzPostingEntity entity) {
        // Indexes are 1-based and must match the column list in createQuery(). Inserting a column
        // shifts every later index.
        statement.bindLong(1, entity.getId());
        if (entity.getBarcode() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getBarcode());
        }

        if (entity.getScanIt() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getScanIt());
        }

        if (entity.getName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getName());
        }

        statement.bindLong(5, entity.getShortNum());
        // State is stored as the constant's name, so PROBLEM binds 'PROBLEM'. A constant without a
        // case here throws IllegalArgumentException and aborts the insert.
        if (entity.getState() == null) {
            statement.bindNull(6);
        } else {
            PvzPostingStateDb state = entity.getState();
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
            statement.bindString(6, stateName);
        }

        statement.bindLong(7, entity.getTaskId());
        statement.bindLong(8, entity.getRezonId());
        if (entity.getRezonName() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getRezonName());
        }

        // The boolean is stored as an integer: true binds 1 and false binds 0.
        statement.bindLong(10, entity.getLocalIsSelected() ? 1 : 0);
        // All four dimensions columns come from one embedded object. A null object binds all four
        // as NULL, not zero.
        DimensionsDb dimensions = entity.getDimensions();
        if (dimensions != null) {
            statement.bindLong(11, dimensions.getWidthMm());
            statement.bindLong(12, dimensions.getHeightMm());
            statement.bindLong(13, dimensions.getLengthMm());
            statement.bindLong(14, dimensions.getWeightGr());
        } else {
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
        }

        // The rr_ columns hold the embedded reject reason. rr_name can be NULL on its own, while
        // rr_rmsId and rr_isPhotoRequired are NULL only when the whole reason is absent.
        RejectReason localRejectReason = entity.getLocalRejectReason();
        if (localRejectReason != null) {
            if (localRejectReason.getName() == null) {
                statement.bindNull(15);
            } else {
                statement.bindString(15, localRejectReason.getName());
            }

            statement.bindLong(16, localRejectReason.getRmsId());
            statement.bindLong(17, localRejectReason.isPhotoRequired() ? 1 : 0);
        } else {
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
        }
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `PvzPosting` (`id`,`barcode`,`scanIt`,`name`,`shortNum`,`state`,`taskId`,`rezonId`,`rezonName`,`localIsSelected`,`dimensions_widthMm`,`dimensions_heightMm`,`dimensions_lengthMm`,`dimensions_weightGr`,`rr_name`,`rr_rmsId`,`rr_isPhotoRequired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
