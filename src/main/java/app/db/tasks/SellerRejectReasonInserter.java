/*
 * Binds a SellerRejectReasonEntity into an INSERT OR REPLACE on SellerRejectReason. The id and
 * taskId are always written as integers, and a null description is stored as NULL. Unlike the
 * other inserters, it holds no DAO reference.
 */
package app.db.tasks;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.entities.seller.SellerRejectReasonEntity;

public final class SellerRejectReasonInserter extends androidx.room.EntityInsertionAdapter {
  public SellerRejectReasonInserter(final TasksDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `SellerRejectReason` (`id`,`taskId`,`description`) VALUES (?,?,?)";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object item) {
    final SellerRejectReasonEntity entity = (SellerRejectReasonEntity) item;
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getTaskId());
    if (entity.getDescription() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getDescription());
    }
  }
}
