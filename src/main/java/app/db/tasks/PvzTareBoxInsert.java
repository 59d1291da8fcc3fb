/*
 * Binds a PvzTareBoxEntity to an insert that replaces any existing PvzTareBox row on a key
 * conflict. The state enum is stored as its name and the selection flag as 0 or 1.
 */
package app.db.tasks;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.dbmodel.pvz.PvzTareBoxStateDb;
import ru.renlero.flex.common.data.entities.pvz.PvzTareBoxEntity;

public final class PvzTareBoxInsert extends EntityInsertionAdapter {
    public final TasksDaoImpl tasksDao;

    public PvzTareBoxInsert(TasksDaoImpl tasksDaoImpl, TasksDatabase tasksDatabase) {
        super(tasksDatabase);
        this.tasksDao = tasksDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `PvzTareBox` (`id`,`state`,`barcode`,`taskId`,`localIsSelected`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        String str;
        PvzTareBoxEntity pvzTareBoxEntity = (PvzTareBoxEntity) obj;
        statement.bindLong(1, pvzTareBoxEntity.getId());
        // A null state is stored as SQL NULL. Otherwise each of the three enum constants is
        // written as its own name, and any other constant throws IllegalArgumentException.
        if (pvzTareBoxEntity.getState() == null) {
            statement.bindNull(2);
        } else {
            PvzTareBoxStateDb state = pvzTareBoxEntity.getState();
            if (state == null) {
                str = null;
            } else {
                switch (state) {
                    case UNDONE:
                        str = "UNDONE";
                        break;
                    case DONE:
                        str = "DONE";
                        break;
                    case PROBLEM:
                        str = "PROBLEM";
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + state);
                }
            }
            statement.bindString(2, str);
        }
        // A null barcode binds SQL NULL; any other string is bound as given.
        if (pvzTareBoxEntity.getBarcode() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, pvzTareBoxEntity.getBarcode());
        }
        statement.bindLong(4, pvzTareBoxEntity.getTaskId());
        // Stored as an integer: true becomes 1 and false becomes 0.
        statement.bindLong(5, pvzTareBoxEntity.getLocalIsSelected() ? 1 : 0);
    }
}
