/*
 * Holds a shared UPDATE that sets rr_name and rr_rmsId on one warehousecargo row, with parameters
 * bound in the order name, rmsId, id.
 */
package app.db.tasks;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class WarehouseCargoRrUpdate extends androidx.room.SharedSQLiteStatement {
  public WarehouseCargoRrUpdate(final TasksDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE warehousecargo SET rr_name = ?, rr_rmsId = ? WHERE id = ?";
    return _query;
  }
}
