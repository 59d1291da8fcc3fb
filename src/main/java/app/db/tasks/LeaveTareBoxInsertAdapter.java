/*
 * Inserts LeaveTareBox rows through Room, binding id, routeSheetId and tareBoxId in that order.
 * INSERT OR ABORT makes a constraint conflict fail the insert instead of replacing the existing
 * row.
 */
package app.db.tasks;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.entities.warehouse.LeaveTareBoxEntity;

public final class LeaveTareBoxInsertAdapter extends EntityInsertionAdapter<LeaveTareBoxEntity> {
  public LeaveTareBoxInsertAdapter(final TasksDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) stores NULL instead of an id of 0, so an entity whose id is still 0 never
    // writes 0 as its id.
    return "INSERT OR ABORT INTO `LeaveTareBox` (`id`,`routeSheetId`,`tareBoxId`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final LeaveTareBoxEntity entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getRouteSheetId());
    statement.bindLong(3, entity.getTareBoxId());
  }
}
