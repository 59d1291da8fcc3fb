/*
 * Holds a shared DELETE that removes the task row whose id equals the single bound parameter.
 */
package app.db.tasks;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class TaskDelete extends androidx.room.SharedSQLiteStatement {
  public TaskDelete(final TasksDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM task WHERE id = ?";
    return _query;
  }
}
