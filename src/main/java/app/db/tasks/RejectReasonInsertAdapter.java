/*
 * Room insertion adapter that writes RejectReasonEntity rows into the RejectReason table with
 * INSERT OR REPLACE.
 */
package app.db.tasks;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.entities.reason.RejectReasonEntity;

public final class RejectReasonInsertAdapter extends EntityInsertionAdapter<RejectReasonEntity> {
    public RejectReasonInsertAdapter(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    public String createQuery() {
        return "INSERT OR REPLACE INTO `RejectReason` (`rmsId`,`name`,`type`,`isPhotoRequired`) VALUES (?,?,?,?)";
    }

    /**
     * Binds rmsId as an integer and name and type as text or NULL. isPhotoRequired is stored as 1
     * or 0 because SQLite has no boolean type, so true becomes 1.
     */
    public void bind(SupportSQLiteStatement supportSQLiteStatement, RejectReasonEntity rejectReasonEntity) {
        supportSQLiteStatement.bindLong(1, rejectReasonEntity.getRmsId());
        if (rejectReasonEntity.getName() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, rejectReasonEntity.getName());
        }
        if (rejectReasonEntity.getType() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, rejectReasonEntity.getType());
        }
        supportSQLiteStatement.bindLong(4, (long) (rejectReasonEntity.isPhotoRequired() ? 1 : 0));
    }
}
