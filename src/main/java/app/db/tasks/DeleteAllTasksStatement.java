/*
 * Supplies Room with a reusable statement that deletes every row of the task table, taking no
 * bound arguments.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class DeleteAllTasksStatement extends SharedSQLiteStatement {
  public DeleteAllTasksStatement(TasksDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM task";
    return _query;
  }
}
