/*
 * Binds MemoEntity values into an INSERT OR REPLACE on the Memo table, so a row that clashes with
 * an existing key replaces it instead of failing; taskId goes in as parameter 1 and text as
 * parameter 2.
 */
package app.db.tasks;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.entities.MemoEntity;

public final class MemoInsertion extends EntityInsertionAdapter<MemoEntity> {
    public MemoInsertion(TasksDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Memo` (`taskId`,`text`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, MemoEntity value) {
        stmt.bindLong(1, value.getTaskId());
        if (value.getText() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getText());
        }
    }
}
