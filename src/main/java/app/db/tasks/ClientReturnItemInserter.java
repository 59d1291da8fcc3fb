/*
 * Writes a ClientReturnItemEntity as one ClientReturnItem row with INSERT OR REPLACE. The nested
 * picture and local reject reason objects are flattened into prefixed columns. The insertion
 * adapter base calls bind once per item. The ean list goes through a shared converter to a single
 * string, the item state goes through the DAO's enum-to-string helper, and booleans become 0 or 1.
 */
package app.db.tasks;

import ru.renlero.flex.base.data.db.RoomConverters;
import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.dbmodel.PictureDb;
import ru.renlero.flex.common.data.dbmodel.RejectReasonDb;
import ru.renlero.flex.common.data.entities.clientreturn.ClientReturnItemEntity;

public final class ClientReturnItemInserter extends androidx.room.EntityInsertionAdapter {
  public final TasksDaoImpl dao;

  public ClientReturnItemInserter(final TasksDaoImpl dao, final TasksDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // There are fourteen placeholders, and bind's indexes 1 to 14 must keep this column order: the
    // picture_ columns sit at 10 and 11, and the rr_ columns at 12 to 14.
    return "INSERT OR REPLACE INTO `ClientReturnItem` (`uuid`,`rezonId`,`itemId`,`name`,`taskId`,`eans`,`reasonId`,`state`,`localIsSelected`,`picture_original`,`picture_thumbnail`,`rr_name`,`rr_rmsId`,`rr_isPhotoRequired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object item) {
    final ClientReturnItemEntity entity = (ClientReturnItemEntity) item;
    if (entity.getUuid() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getUuid());
    }
    statement.bindLong(2, entity.getRezonId());
    statement.bindLong(3, entity.getItemId());
    if (entity.getName() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getName());
    }
    statement.bindLong(5, entity.getTaskId());
    // The converter's result decides the column: a null result is stored as NULL, and anything
    // else is stored as its text.
    final String _tmpEans = RoomConverters.fromListToString(entity.getEans());
    if (_tmpEans == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, _tmpEans);
    }
    statement.bindLong(7, entity.getReasonId());
    if (entity.getState() == null) {
      statement.bindNull(8);
    } else {
      // The DAO instance is handed to its static helper, which turns the state into the stored
      // string; this runs only when the state is not null.
      String _tmpState = TasksDaoImpl.__itemState_enumToString(dao, entity.getState());
      statement.bindString(8, _tmpState);
    }
    final int _tmpLocalIsSelected;
    // true is stored as 1 and false as 0, so the column holds an integer rather than a boolean.
    _tmpLocalIsSelected = entity.getLocalIsSelected() ? 1 : 0;
    statement.bindLong(9, _tmpLocalIsSelected);
    final PictureDb _tmpPicture = entity.getPicture();
    if (_tmpPicture != null) {
      if (_tmpPicture.getOriginal() == null) {
        statement.bindNull(10);
      } else {
        statement.bindString(10, _tmpPicture.getOriginal());
      }
      if (_tmpPicture.getThumbnail() == null) {
        statement.bindNull(11);
      } else {
        statement.bindString(11, _tmpPicture.getThumbnail());
      }
    } else {
      // With no picture object both picture columns are NULL, the same as a picture whose two
      // paths are both null.
      statement.bindNull(10);
      statement.bindNull(11);
    }
    final RejectReasonDb _tmpLocalRejectReason = entity.getLocalRejectReason();
    if (_tmpLocalRejectReason != null) {
      if (_tmpLocalRejectReason.getName() == null) {
        statement.bindNull(12);
      } else {
        statement.bindString(12, _tmpLocalRejectReason.getName());
      }
      statement.bindLong(13, _tmpLocalRejectReason.getRmsId());
      final int _tmpIsPhotoRequired;
      _tmpIsPhotoRequired = _tmpLocalRejectReason.isPhotoRequired() ? 1 : 0;
      statement.bindLong(14, _tmpIsPhotoRequired);
    } else {
      // With no reject reason all three rr_ columns are NULL, including rr_rmsId and
      // rr_isPhotoRequired, which otherwise always receive a number.
      statement.bindNull(12);
      statement.bindNull(13);
      statement.bindNull(14);
    }
  }
}
