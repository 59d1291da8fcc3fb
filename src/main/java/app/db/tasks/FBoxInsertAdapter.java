/*
 * Room insertion adapter that writes FBoxEntity rows into the FBox table with INSERT OR REPLACE,
 * so a row that clashes on a key is replaced.
 */
package app.db.tasks;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.entities.flex.FBoxEntity;

public final class FBoxInsertAdapter extends EntityInsertionAdapter<FBoxEntity> {
    public FBoxInsertAdapter(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    public String createQuery() {
        return "INSERT OR REPLACE INTO `FBox` (`taskId`,`id`,`externalId`,`weight`) VALUES (?,?,?,?)";
    }

    /**
     * Binds the four placeholders in the column order of createQuery. taskId and weight are always
     * bound as integers, while id and externalId are bound as text, or as SQL NULL when absent.
     */
    public void bind(SupportSQLiteStatement supportSQLiteStatement, FBoxEntity fBoxEntity) {
        supportSQLiteStatement.bindLong(1, fBoxEntity.getTaskId());
        if (fBoxEntity.getId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, fBoxEntity.getId());
        }
        if (fBoxEntity.getExternalId() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, fBoxEntity.getExternalId());
        }
        supportSQLiteStatement.bindLong(4, (long) fBoxEntity.getWeight());
    }
}
