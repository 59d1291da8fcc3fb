/*
 * Room insertion adapter that writes UnreadCountEntity rows into UnreadCount with INSERT OR
 * REPLACE, storing the type enum as the text of its constant name and the value as an integer.
 */
package app.db.tasks;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.dbmodel.UnreadCountDb;
import ru.renlero.flex.common.data.entities.notifications.UnreadCountEntity;

public final class UnreadCountInsertAdapter extends EntityInsertionAdapter<UnreadCountEntity> {
    public final TasksDatabaseImpl enumConverter;

    public UnreadCountInsertAdapter(TasksDatabaseImpl tasksDatabaseImpl, TasksDatabase tasksDatabase) {
        super(tasksDatabase);
        this.enumConverter = tasksDatabaseImpl;
    }

    public String createQuery() {
        return "INSERT OR REPLACE INTO `UnreadCount` (`type`,`value`) VALUES (?,?)";
    }


    /**
     * A null type is bound as NULL. Otherwise the switch maps each known UnreadCountDb.Type
     * constant to its name, so for example CALENDAR is stored as 'CALENDAR'.
     */
    public void bind(SupportSQLiteStatement supportSQLiteStatement, UnreadCountEntity unreadCountEntity) {
        if (unreadCountEntity.getType() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            UnreadCountDb.Type type = unreadCountEntity.getType();
            // Stores the enum by its constant name
            String typeName;
            if (type == null) {
                typeName = null;
            } else {
                switch (type) {
                    case UNDEFINED:
                        typeName = "UNDEFINED";
                        break;
                    case WORKDAY:
                        typeName = "WORKDAY";
                        break;
                    case ROUTE_LIST:
                        typeName = "ROUTE_LIST";
                        break;
                    case CALENDAR:
                        typeName = "CALENDAR";
                        break;
                    case ACTS:
                        typeName = "ACTS";
                        break;
                    case LEARNING:
                        typeName = "LEARNING";
                        break;
                    case FRESH_SHIFTS:
                        typeName = "FRESH_SHIFTS";
                        break;
                    // Any constant without a case here makes binding fail with
                    // IllegalArgumentException, which aborts the insert.
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
                }
            }
            supportSQLiteStatement.bindString(1, typeName);
        }
        // The value is widened to long for the integer column.
        supportSQLiteStatement.bindLong(2, (long) unreadCountEntity.getValue());
    }
}
