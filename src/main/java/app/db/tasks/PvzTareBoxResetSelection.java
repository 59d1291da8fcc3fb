/*
 * Holds a shared UPDATE that sets localIsSelected to 0 on every pvztarebox row whose taskId equals
 * the bound value, clearing all selections for one task.
 */
package app.db.tasks;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class PvzTareBoxResetSelection extends androidx.room.SharedSQLiteStatement {
  public PvzTareBoxResetSelection(final TasksDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE pvztarebox SET localIsSelected = 0 WHERE taskId = ?";
    return _query;
  }
}
