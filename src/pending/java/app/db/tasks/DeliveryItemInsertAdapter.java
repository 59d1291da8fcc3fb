package app.db.tasks;

import androidx.room.f_2;

import j5.g_2;

import java.util.List;

import ru.renlero.flex.base.data.db.RoomConverters;
import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.dbmodel.PictureDb;
import ru.renlero.flex.common.data.dbmodel.RejectReasonDb;
import ru.renlero.flex.common.data.entities.delivery.DeliveryItemEntity;

public final class DeliveryItemInsertAdapter extends f_2<DeliveryItemEntity> {
  public final TasksDaoImpl dao;

  public DeliveryItemInsertAdapter(final TasksDaoImpl dao,
      final TasksDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // OR REPLACE: a row that conflicts on a unique key is replaced by this one. The 18
    // placeholders follow the column list, so the bind indices below must keep that order.
    return "INSERT OR REPLACE INTO `DeliveryItem` (`uuid`,`rezonId`,`itemId`,`isPassportRequired`,`name`,`postingId`,`price`,`eans`,`reasonId`,`state`,`dataMatrix`,`localIsSelected`,`localIsGiveoutRejected`,`picture_original`,`picture_thumbnail`,`rr_name`,`rr_rmsId`,`rr_isPhotoRequired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final g_2 statement, final DeliveryItemEntity entity) {
    if (entity.getUuid() == null) {
      statement.F0(1);
    } else {
      statement.d0(1, entity.getUuid());
    }
    statement.n0(2, entity.getRezonId());
    statement.n0(3, entity.getItemId());
    final int _tmp;
    // Booleans are written as 1 or 0.
    _tmp = entity.isPassportRequired() ? 1 : 0;
    statement.n0(4, _tmp);
    if (entity.getName() == null) {
      statement.F0(5);
    } else {
      statement.d0(5, entity.getName());
    }
    statement.n0(6, entity.getPostingId());
    // Argument order differs from the other binds here: the value comes first, then index 7.
    statement.E0(entity.getPrice(), 7);
    final List<String> _tmp_1;
    _tmp_1 = entity.getEans();
    final String _tmp_2;
    // The eans list is stored as a single string. A null conversion result binds NULL.
    _tmp_2 = RoomConverters.INSTANCE.fromListToString(_tmp_1);
    if (_tmp_2 == null) {
      statement.F0(8);
    } else {
      statement.d0(8, _tmp_2);
    }
    statement.n0(9, entity.getReasonId());
    if (entity.getState() == null) {
      statement.F0(10);
    } else {
      final String _tmp_3;
      _tmp_3 = TasksDaoImpl.itemStateToString(dao, entity.getState());
      statement.d0(10, _tmp_3);
    }
    if (entity.getDataMatrix() == null) {
      statement.F0(11);
    } else {
      statement.d0(11, entity.getDataMatrix());
    }
    final int _tmp_4;
    _tmp_4 = entity.getLocalIsSelected() ? 1 : 0;
    statement.n0(12, _tmp_4);
    final int _tmp_5;
    _tmp_5 = entity.getLocalIsGiveoutRejected() ? 1 : 0;
    statement.n0(13, _tmp_5);
    final PictureDb _tmpPicture = entity.getPicture();
    if (_tmpPicture != null) {
      if (_tmpPicture.getOriginal() == null) {
        statement.F0(14);
      } else {
        statement.d0(14, _tmpPicture.getOriginal());
      }
      if (_tmpPicture.getThumbnail() == null) {
        statement.F0(15);
      } else {
        statement.d0(15, _tmpPicture.getThumbnail());
      }
    } else {
      // With no picture, both picture columns are NULL.
      statement.F0(14);
      statement.F0(15);
    }
    final RejectReasonDb _tmpLocalRejectReason = entity.getLocalRejectReason();
    if (_tmpLocalRejectReason != null) {
      if (_tmpLocalRejectReason.getName() == null) {
        statement.F0(16);
      } else {
        statement.d0(16, _tmpLocalRejectReason.getName());
      }
      statement.n0(17, _tmpLocalRejectReason.getRmsId());
      final int _tmp_6;
      _tmp_6 = _tmpLocalRejectReason.isPhotoRequired() ? 1 : 0;
      statement.n0(18, _tmp_6);
    } else {
      // With no local reject reason, all three rr_ columns are NULL. Otherwise rr_rmsId and
      // rr_isPhotoRequired are always written, and only rr_name may be NULL.
      statement.F0(16);
      statement.F0(17);
      statement.F0(18);
    }
  }
}
