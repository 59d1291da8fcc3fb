/*
 * Holds a reusable UPDATE that detaches every delivery posting from one tare box, setting
 * tareBoxId to NULL on all rows whose tareBoxId equals the bound id.
 */
package app.db.tasks;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class DeliveryPostingTareBoxClear extends androidx.room.SharedSQLiteStatement {
  public DeliveryPostingTareBoxClear(final TasksDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE deliveryposting SET tareBoxId = NULL WHERE tareBoxId = ?";
    return _query;
  }
}
