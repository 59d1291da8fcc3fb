/*
 * Holds a reusable Room UPDATE that sets rr_name and rr_rmsId on every deliveryposting row whose
 * orderIdAndTaskId equals the third parameter; the caller binds parameters 1 to 3 before executing
 * it.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class DeliveryPostingRrByOrderUpdateQuery extends SharedSQLiteStatement {
  public DeliveryPostingRrByOrderUpdateQuery(final TasksDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE deliveryposting SET rr_name = ?, rr_rmsId = ? WHERE id IN(SELECT p.id FROM deliveryposting p WHERE p.orderIdAndTaskId = ?)";
    return _query;
  }
}
