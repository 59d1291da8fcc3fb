/*
 * Inserts or replaces a Memo row, binding the task id and the text; a null text is stored as NULL.
 */
package app.db.tasks;

import androidx.room.EntityInsertionAdapter;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.entities.MemoEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MemoInsertAdapter extends EntityInsertionAdapter<MemoEntity> {
  public MemoInsertAdapter(TasksDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE means a row that conflicts with an existing one overwrites it rather than being
    // rejected.
    return "INSERT OR REPLACE INTO `Memo` (`taskId`,`text`) VALUES (?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, MemoEntity entity) {
    statement.bindLong(1, entity.getTaskId());
    if (entity.getText() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getText());
    }
  }
}
