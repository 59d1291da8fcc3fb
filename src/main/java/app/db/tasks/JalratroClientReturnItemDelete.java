package app.db.tasks;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class JalratroClientReturnItemDelete extends androidx.room.SharedSQLiteStatement {
  public JalratroClientReturnItemDelete(final TasksDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // There is no WHERE clause, so every jalratro client return item row is removed.
    final String _query = "DELETE FROM postamatclientreturnitem";
    return _query;
  }
}
