package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

/**
 * Stores the photo URI and blanks localDeliveryToCaltaDexUri in that row; binds the URI first,
 * then the id.
 */
public final class UpdateDeliveryToCaltaDexStatement extends SharedSQLiteStatement {
    public UpdateDeliveryToCaltaDexStatement(TasksDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE task SET deliveryToCaltaDexUri = ?, localDeliveryToCaltaDexUri = '' WHERE id = ?";
    }
}
