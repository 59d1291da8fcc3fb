/*
 * Holds a shared DELETE with no WHERE clause, so executing it empties the rejectreason table.
 */
package app.db.tasks;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class RejectReasonDelete extends androidx.room.SharedSQLiteStatement {
  public RejectReasonDelete(final TasksDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM rejectreason";
    return _query;
  }
}
