/*
 * Supplies a reusable UPDATE that sets localIsSelected to 1 on every sellercargo row of the task
 * whose id is bound as the only argument.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class SellerCargoMarkSelectedStatement extends SharedSQLiteStatement {
  public SellerCargoMarkSelectedStatement(TasksDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE sellercargo SET localIsSelected = 1 WHERE taskId = ?";
    return _query;
  }
}
