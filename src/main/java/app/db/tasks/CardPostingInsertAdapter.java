/*
 * Binds a CardPostingEntity into an insert-or-replace statement on the CardPosting table, so a row
 * that conflicts on a key is overwritten instead of failing the insert.
 */
package app.db.tasks;

import androidx.room.EntityInsertionAdapter;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.entities.bank.CardPostingEntity;

public final class CardPostingInsertAdapter extends EntityInsertionAdapter {
    public CardPostingInsertAdapter(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `CardPosting` (`id`,`taskId`,`barcode`,`name`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        CardPostingEntity value = (CardPostingEntity) entity;
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getTaskId());
        // A null barcode or name is bound as SQL NULL; positions 3 and 4 must stay in step with
        // the column list in createQuery.
        if (value.getBarcode() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getBarcode());
        }
        if (value.getName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getName());
        }
    }
}
