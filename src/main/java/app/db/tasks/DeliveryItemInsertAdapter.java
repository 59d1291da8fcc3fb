/*
 * Writes one DeliveryItemEntity per bind into the DeliveryItem table through Room's insertion
 * adapter. createQuery supplies an INSERT OR REPLACE statement with eighteen placeholders, and
 * bind fills them from the entity in column order. Nested picture and reject reason values are
 * flattened into the picture_ and rr_ columns. The eans list is stored as one string through
 * RoomConverters, and the item state goes through TasksDaoImpl.itemStateToString using the dao
 * held here. Because of OR REPLACE, a row that conflicts with an existing one on a key or unique
 * constraint replaces it instead of making the insert fail.
 */
package app.db.tasks;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import ru.renlero.flex.base.data.db.RoomConverters;
import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.dbmodel.PictureDb;
import ru.renlero.flex.common.data.dbmodel.RejectReasonDb;
import ru.renlero.flex.common.data.entities.delivery.DeliveryItemEntity;

public final class DeliveryItemInsertAdapter extends EntityInsertionAdapter<DeliveryItemEntity> {
  /**
   * Used only for the state conversion in bind; the adapter keeps no other state.
   */
  public final TasksDaoImpl dao;

  public DeliveryItemInsertAdapter(final TasksDaoImpl dao,
      final TasksDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `DeliveryItem` (`uuid`,`rezonId`,`itemId`,`isPassportRequired`,`name`,`postingId`,`price`,`eans`,`reasonId`,`state`,`dataMatrix`,`localIsSelected`,`localIsGiveoutRejected`,`picture_original`,`picture_thumbnail`,`rr_name`,`rr_rmsId`,`rr_isPhotoRequired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final DeliveryItemEntity entity) {
    if (entity.getUuid() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getUuid());
    }
    statement.bindLong(2, entity.getRezonId());
    statement.bindLong(3, entity.getItemId());
    final int _tmp;
    // SQLite has no boolean type, so flags are stored as 1 or 0.
    _tmp = entity.isPassportRequired() ? 1 : 0;
    statement.bindLong(4, _tmp);
    if (entity.getName() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getName());
    }
    statement.bindLong(6, entity.getPostingId());
    statement.bindDouble(7, entity.getPrice());
    final List<String> _tmp_1;
    _tmp_1 = entity.getEans();
    final String _tmp_2;
    // The eans list becomes a single string; when the converter returns null, column 8 is bound as
    // NULL.
    _tmp_2 = RoomConverters.INSTANCE.fromListToString(_tmp_1);
    if (_tmp_2 == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, _tmp_2);
    }
    statement.bindLong(9, entity.getReasonId());
    // A null state is stored as NULL without calling the converter; otherwise its string form goes
    // in column 10.
    if (entity.getState() == null) {
      statement.bindNull(10);
    } else {
      final String _tmp_3;
      _tmp_3 = TasksDaoImpl.itemStateToString(dao, entity.getState());
      statement.bindString(10, _tmp_3);
    }
    if (entity.getDataMatrix() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getDataMatrix());
    }
    final int _tmp_4;
    _tmp_4 = entity.getLocalIsSelected() ? 1 : 0;
    statement.bindLong(12, _tmp_4);
    final int _tmp_5;
    _tmp_5 = entity.getLocalIsGiveoutRejected() ? 1 : 0;
    statement.bindLong(13, _tmp_5);
    final PictureDb _tmpPicture = entity.getPicture();
    // A missing picture sets both picture columns to NULL; a present picture can still have either
    // part NULL on its own.
    if (_tmpPicture != null) {
      if (_tmpPicture.getOriginal() == null) {
        statement.bindNull(14);
      } else {
        statement.bindString(14, _tmpPicture.getOriginal());
      }
      if (_tmpPicture.getThumbnail() == null) {
        statement.bindNull(15);
      } else {
        statement.bindString(15, _tmpPicture.getThumbnail());
      }
    } else {
      statement.bindNull(14);
      statement.bindNull(15);
    }
    final RejectReasonDb _tmpLocalRejectReason = entity.getLocalRejectReason();
    // When the reason is absent, all three rr_ columns become NULL, including rr_rmsId and
    // rr_isPhotoRequired, which otherwise always get a number.
    if (_tmpLocalRejectReason != null) {
      if (_tmpLocalRejectReason.getName() == null) {
        statement.bindNull(16);
      } else {
        statement.bindString(16, _tmpLocalRejectReason.getName());
      }
      statement.bindLong(17, _tmpLocalRejectReason.getRmsId());
      final int _tmp_6;
      _tmp_6 = _tmpLocalRejectReason.isPhotoRequired() ? 1 : 0;
      statement.bindLong(18, _tmp_6);
    } else {
      statement.bindNull(16);
      statement.bindNull(17);
      statement.bindNull(18);
    }
  }
}
