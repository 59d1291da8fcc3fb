/*
 * Holds a shared UPDATE that sets photo_isSent on one ftask row, taking the new value as the first
 * parameter and the row id as the second.
 */
package app.db.tasks;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class FTaskPhotoSentUpdate extends androidx.room.SharedSQLiteStatement {
  public FTaskPhotoSentUpdate(final TasksDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE ftask SET photo_isSent = ? WHERE id = ?";
    return _query;
  }
}
