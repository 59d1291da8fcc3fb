/*
 * Shared Room statement that stores photoUrl for a seller reject photo by uuid and resets
 * localPhotoUri in the same update. Bind the url first and the uuid second.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class UpdateSellerRejectPhotoStatement extends SharedSQLiteStatement {
    public UpdateSellerRejectPhotoStatement(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    public String createQuery() {
        return "UPDATE sellerRejectPhoto SET photoUrl = ?, localPhotoUri = '' WHERE uuid = ?";
    }
}
