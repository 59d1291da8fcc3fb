package app.db.tasks;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.entities.seller.SellerRejectReasonEntity;

/**
 * Writes SellerRejectReasonEntity rows, where a clash on a unique key replaces the row. Only
 * description is ever bound as NULL.
 */
public final class SellerRejectReasonInserter extends androidx.room.f_2 {
  public SellerRejectReasonInserter(final TasksDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `SellerRejectReason` (`id`,`taskId`,`description`) VALUES (?,?,?)";
  }

  @Override
  public final void bind(final j5.g_2 statement, final Object item) {
    final SellerRejectReasonEntity entity = (SellerRejectReasonEntity) item;
    statement.n0(1, entity.getId());
    statement.n0(2, entity.getTaskId());
    if (entity.getDescription() == null) {
      statement.F0(3);
    } else {
      statement.d0(3, entity.getDescription());
    }
  }
}
