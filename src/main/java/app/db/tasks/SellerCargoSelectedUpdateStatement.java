/*
 * Supplies a reusable UPDATE that sets localIsSelected on one sellercargo row. The first argument
 * is the new flag value and the second is the row id.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class SellerCargoSelectedUpdateStatement extends SharedSQLiteStatement {
  public SellerCargoSelectedUpdateStatement(TasksDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE sellercargo SET localIsSelected = ? WHERE id = ?";
    return _query;
  }
}
