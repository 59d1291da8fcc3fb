package app.db.tasks;

import ru.renlero.flex.common.data.db.TasksDatabase;

/**
 * Builds the adapter and statement helpers against the given database on construction.
 */
public final class TasksDatabaseImpl extends JalratroTaskProcessor {

    public TasksDatabaseImpl(final TasksDatabase __db) {
        super();
        new TasksDatabaseImplAdapter(this, __db);
        new TasksDatabaseImplStatement(__db);
        new TasksDatabaseImplOtherStatement(__db);
    }

}
