/*
 * Room shared statement that sets photo_uri on one ftask row; the URI binds at index 1 and the id
 * at index 2.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class UpdatePhotoUriQuery extends SharedSQLiteStatement {
    public UpdatePhotoUriQuery(TasksDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE ftask SET photo_uri = ? WHERE id = ?";
    }
}
