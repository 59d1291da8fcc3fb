package app.db.tasks;

import ru.renlero.flex.common.data.db.TasksDatabase;

/**
 * Builds the adapter and statement helpers against the given database on construction.
 */
public final class TasksDatabaseImpl extends NotificationsDao {

    public TasksDatabaseImpl(final TasksDatabase __db) {
        super();
        new UnreadCountInsertAdapter(this, __db);
        new UpdateUnreadCountStatement(__db);
        new UnreadCountDecrementQuery(__db);
    }

}
