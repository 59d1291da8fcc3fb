package app.db.tasks;

import androidx.room.j0_2;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class SellerCargoMarkSelectedStatement extends j0_2 {
  public SellerCargoMarkSelectedStatement(TasksDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // Sets the flag to 1 on every cargo row of the given task, whatever its current value.
    final String _query = "UPDATE sellercargo SET localIsSelected = 1 WHERE taskId = ?";
    return _query;
  }
}
