package app.db.tasks;

import ru.renlero.flex.base.data.db.RoomConverters;
import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.dbmodel.PictureDb;
import ru.renlero.flex.common.data.dbmodel.RejectReasonDb;
import ru.renlero.flex.common.data.entities.clientreturn.ClientReturnItemEntity;

/**
 * Writes ClientReturnItemEntity rows with INSERT OR REPLACE. Placeholders 1 to 14 follow the
 * column list.
 */
public final class ClientReturnItemInserter extends androidx.room.f_2 {
  public final TasksDaoImpl dao;

  public ClientReturnItemInserter(final TasksDaoImpl dao, final TasksDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `ClientReturnItem` (`uuid`,`rezonId`,`itemId`,`name`,`taskId`,`eans`,`reasonId`,`state`,`localIsSelected`,`picture_original`,`picture_thumbnail`,`rr_name`,`rr_rmsId`,`rr_isPhotoRequired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final j5.g_2 statement, final Object item) {
    final ClientReturnItemEntity entity = (ClientReturnItemEntity) item;
    if (entity.getUuid() == null) {
      statement.F0(1);
    } else {
      statement.d0(1, entity.getUuid());
    }
    statement.n0(2, entity.getRezonId());
    statement.n0(3, entity.getItemId());
    if (entity.getName() == null) {
      statement.F0(4);
    } else {
      statement.d0(4, entity.getName());
    }
    statement.n0(5, entity.getTaskId());
    // The eans list is stored as one string column. A null conversion result writes NULL.
    final String _tmpEans = RoomConverters.fromListToString(entity.getEans());
    if (_tmpEans == null) {
      statement.F0(6);
    } else {
      statement.d0(6, _tmpEans);
    }
    statement.n0(7, entity.getReasonId());
    if (entity.getState() == null) {
      statement.F0(8);
    } else {
      // The dao's helper converts the state, so the stored text is whatever that helper produces.
      String _tmpState = TasksDaoImpl.__itemState_enumToString(dao, entity.getState());
      statement.d0(8, _tmpState);
    }
    // The selection flag is stored as 1 or 0.
    final int _tmpLocalIsSelected;
    _tmpLocalIsSelected = entity.getLocalIsSelected() ? 1 : 0;
    statement.n0(9, _tmpLocalIsSelected);
    // Picture fields map to positions 10 and 11, and the reject reason to 12 to 14 under the rr_
    // prefix. A missing object writes NULL to all of its columns.
    final PictureDb _tmpPicture = entity.getPicture();
    if (_tmpPicture != null) {
      if (_tmpPicture.getOriginal() == null) {
        statement.F0(10);
      } else {
        statement.d0(10, _tmpPicture.getOriginal());
      }
      if (_tmpPicture.getThumbnail() == null) {
        statement.F0(11);
      } else {
        statement.d0(11, _tmpPicture.getThumbnail());
      }
    } else {
      statement.F0(10);
      statement.F0(11);
    }
    final RejectReasonDb _tmpLocalRejectReason = entity.getLocalRejectReason();
    if (_tmpLocalRejectReason != null) {
      if (_tmpLocalRejectReason.getName() == null) {
        statement.F0(12);
      } else {
        statement.d0(12, _tmpLocalRejectReason.getName());
      }
      statement.n0(13, _tmpLocalRejectReason.getRmsId());
      final int _tmpIsPhotoRequired;
      _tmpIsPhotoRequired = _tmpLocalRejectReason.isPhotoRequired() ? 1 : 0;
      statement.n0(14, _tmpIsPhotoRequired);
    } else {
      statement.F0(12);
      statement.F0(13);
      statement.F0(14);
    }
  }
}
