package app.db.tasks;

import androidx.room.f_2;

import j5.g_2;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.entities.warehouse.LeaveTareBoxEntity;

public final class LeaveTareBoxInsertAdapter extends f_2<LeaveTareBoxEntity> {
  public LeaveTareBoxInsertAdapter(final TasksDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // nullif turns an id of 0 into NULL, so 0 means no id was given. OR ABORT fails the insert on
    // a conflict instead of replacing the row.
    return "INSERT OR ABORT INTO `LeaveTareBox` (`id`,`routeSheetId`,`tareBoxId`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void bind(final g_2 statement, final LeaveTareBoxEntity entity) {
    statement.n0(1, entity.getId());
    statement.n0(2, entity.getRouteSheetId());
    statement.n0(3, entity.getTareBoxId());
  }
}
