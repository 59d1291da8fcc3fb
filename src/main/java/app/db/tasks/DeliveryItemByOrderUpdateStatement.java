/*
 * Supplies a reusable UPDATE that sets localIsSelected, rr_name and rr_rmsId on every deliveryitem
 * whose posting belongs to one order.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class DeliveryItemByOrderUpdateStatement extends SharedSQLiteStatement {
  public DeliveryItemByOrderUpdateStatement(TasksDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // Arguments bind in this order: localIsSelected, rr_name, rr_rmsId, then the order's
    // idAndTaskId. Items match through their posting's orderIdAndTaskId.
    final String _query = "UPDATE deliveryitem SET localIsSelected = ?, rr_name = ?, rr_rmsId = ? WHERE uuid IN(SELECT i.uuid FROM deliveryitem i INNER JOIN deliveryposting p ON p.id = i.postingId INNER JOIN deliveryOrder o ON o.idAndTaskId = p.orderIdAndTaskId WHERE o.idAndTaskId = ?)";
    return _query;
  }
}
