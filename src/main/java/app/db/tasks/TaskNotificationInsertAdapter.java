/*
 * Inserts TaskNotification rows from TaskNotificationEntity, binding the task id and a dismiss tag
 * that may be NULL.
 */
package app.db.tasks;

import androidx.room.EntityInsertionAdapter;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.entities.notifications.TaskNotificationEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TaskNotificationInsertAdapter extends EntityInsertionAdapter<TaskNotificationEntity> {
  public TaskNotificationInsertAdapter(TasksDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR IGNORE keeps an existing conflicting row unchanged and silently skips the new one, unlike
    // the replacing adapters in this package.
    return "INSERT OR IGNORE INTO `TaskNotification` (`taskId`,`dismissTag`) VALUES (?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, TaskNotificationEntity entity) {
    statement.bindLong(1, entity.getTaskId());
    if (entity.getDismissTag() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getDismissTag());
    }
  }
}
