/*
 * Room insertion adapter that maps a JalratroClientReturnItemEntity onto nine columns with INSERT
 * OR REPLACE, so a row that clashes on a key is replaced. Strings become TEXT or NULL, rezonId,
 * itemId and taskId become INTEGER, and the eans list is stored as a single string produced by
 * RoomConverters.
 */
package app.db.tasks;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.renlero.flex.base.data.db.RoomConverters;
import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.dbmodel.PictureDb;
import ru.renlero.flex.common.data.entities.jalratro.JalratroClientReturnItemEntity;

/**
 * Writes JalratroClientReturnItem rows. The nested picture is flattened into the picture_original
 * and picture_thumbnail columns.
 */
public final class JalratroClientReturnItemInsertAdapter extends EntityInsertionAdapter<JalratroClientReturnItemEntity> {
    public JalratroClientReturnItemInsertAdapter(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    public String createQuery() {
        return "INSERT OR REPLACE INTO `JalratroClientReturnItem` (`uuid`,`rezonId`,`itemId`,`name`,`taskId`,`eans`,`dataMatrix`,`picture_original`,`picture_thumbnail`) VALUES (?,?,?,?,?,?,?,?,?)";
    }


    /**
     * Placeholders are 1-based and follow the column list in createQuery. Reordering only one side
     * would store values in the wrong columns.
     */
    public void bind(SupportSQLiteStatement supportSQLiteStatement, JalratroClientReturnItemEntity jalratroClientReturnItemEntity) {
        if (jalratroClientReturnItemEntity.getUuid() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, jalratroClientReturnItemEntity.getUuid());
        }
        supportSQLiteStatement.bindLong(2, jalratroClientReturnItemEntity.getRezonId());
        supportSQLiteStatement.bindLong(3, jalratroClientReturnItemEntity.getItemId());
        if (jalratroClientReturnItemEntity.getName() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, jalratroClientReturnItemEntity.getName());
        }
        supportSQLiteStatement.bindLong(5, jalratroClientReturnItemEntity.getTaskId());
        // The list goes through the shared converter, and a null result from it is stored as SQL
        // NULL.
        String fromListToString = RoomConverters.fromListToString(jalratroClientReturnItemEntity.getEans());
        if (fromListToString == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, fromListToString);
        }
        if (jalratroClientReturnItemEntity.getDataMatrix() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, jalratroClientReturnItemEntity.getDataMatrix());
        }
        PictureDb picture = jalratroClientReturnItemEntity.getPicture();
        // When a picture is present, its two fields are bound independently, so one column may be
        // NULL while the other holds text.
        if (picture != null) {
            if (picture.getOriginal() == null) {
                supportSQLiteStatement.bindNull(8);
            } else {
                supportSQLiteStatement.bindString(8, picture.getOriginal());
            }
            if (picture.getThumbnail() == null) {
                supportSQLiteStatement.bindNull(9);
                // These early returns end binding once slot 9 is set, which leaves the fallback
                // below to handle only the case with no picture.
                return;
            }
            supportSQLiteStatement.bindString(9, picture.getThumbnail());
            return;
        }
        // With no picture, both flattened columns become NULL, the same outcome as a picture whose
        // two fields are null.
        supportSQLiteStatement.bindNull(8);
        supportSQLiteStatement.bindNull(9);
    }
}
