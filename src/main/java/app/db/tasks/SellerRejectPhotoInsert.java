/*
 * Room insertion adapter for SellerRejectPhoto rows: createQuery gives an INSERT OR REPLACE over
 * four columns and bind fills them from one entity, so an existing row that clashes on a unique
 * key is replaced.
 */
package app.db.tasks;

import androidx.room.EntityInsertionAdapter;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.entities.seller.SellerRejectPhotoEntity;

public final class SellerRejectPhotoInsert extends EntityInsertionAdapter<SellerRejectPhotoEntity> {
    public SellerRejectPhotoInsert(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `SellerRejectPhoto` (`uuid`,`taskId`,`localPhotoUri`,`photoUrl`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, SellerRejectPhotoEntity sellerRejectPhotoEntity) {
        // Placeholder order must match the column list: uuid, taskId, localPhotoUri, photoUrl.
        SellerRejectPhotoEntity sellerRejectPhotoEntity2 = sellerRejectPhotoEntity;
        // The three string fields bind SQL NULL when null, because bindString does not accept
        // null; taskId is always bound as a number.
        if (sellerRejectPhotoEntity2.getUuid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, sellerRejectPhotoEntity2.getUuid());
        }
        statement.bindLong(2, sellerRejectPhotoEntity2.getTaskId());
        if (sellerRejectPhotoEntity2.getLocalPhotoUri() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, sellerRejectPhotoEntity2.getLocalPhotoUri());
        }
        if (sellerRejectPhotoEntity2.getPhotoUrl() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, sellerRejectPhotoEntity2.getPhotoUrl());
        }
    }
}
