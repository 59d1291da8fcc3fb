/*
 * Supplies a reusable UPDATE that sets localIsSelected, rr_name and rr_rmsId on every deliveryitem
 * of a single posting.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class DeliveryItemByPostingUpdateStatement extends SharedSQLiteStatement {
  public DeliveryItemByPostingUpdateStatement(TasksDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // The fourth argument is the posting id, and the subquery keeps items whose postingId equals
    // it.
    final String _query = "UPDATE deliveryitem SET localIsSelected = ?, rr_name = ?, rr_rmsId = ? WHERE uuid IN(SELECT i.uuid FROM deliveryitem i INNER JOIN deliveryposting p ON p.id = i.postingId WHERE p.id = ?)";
    return _query;
  }
}
