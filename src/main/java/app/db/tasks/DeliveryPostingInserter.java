/*
 * Binds a DeliveryPostingEntity into a 24-column INSERT OR REPLACE on DeliveryPosting, and the
 * insertion adapter base runs it once per item. The posting's own fields come first. The nested
 * dimensions, picture and local reject reason objects are then spread into prefixed columns, and
 * each group is written as all NULL when its object is absent. Booleans are stored as 0 or 1, and
 * the state enum is stored as its constant name.
 */
package app.db.tasks;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.dbmodel.DimensionsDb;
import ru.renlero.flex.common.data.dbmodel.PictureDb;
import ru.renlero.flex.common.data.dbmodel.RejectReasonDb;
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryPostingStateDb;
import ru.renlero.flex.common.data.entities.delivery.DeliveryPostingEntity;

public final class DeliveryPostingInserter extends androidx.room.EntityInsertionAdapter {
  public final TasksDaoImpl dao;

  public DeliveryPostingInserter(final TasksDaoImpl dao, final TasksDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // The 24 placeholders line up with bind's indexes: 1 to 15 are the posting's own fields, 16 to
    // 19 are dimensions, 20 and 21 are picture paths, and 22 to 24 are the rr_ columns. Adding a
    // column here means shifting every later index in bind.
    return "INSERT OR REPLACE INTO `DeliveryPosting` (`id`,`barcode`,`scanIt`,`tareBoxId`,`clientAmount`,`name`,`priceDelivery`,`shortNum`,`state`,`alcoholServicesValue`,`isAlcohol`,`isActive`,`orderIdAndTaskId`,`partialIssueDisabled`,`localIsSelected`,`dimensions_widthMm`,`dimensions_heightMm`,`dimensions_lengthMm`,`dimensions_weightGr`,`picture_original`,`picture_thumbnail`,`rr_name`,`rr_rmsId`,`rr_isPhotoRequired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object item) {
    final DeliveryPostingEntity entity = (DeliveryPostingEntity) item;
    // The id is bound with no NULL branch, so this column always receives a number.
    statement.bindLong(1, entity.getId());
    if (entity.getBarcode() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getBarcode());
    }
    if (entity.getScanIt() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getScanIt());
    }
    // tareBoxId is nullable and is stored as NULL when absent. This is also the value
    // DeliveryPostingTareBoxClear writes when a tare box is detached.
    if (entity.getTareBoxId() == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, entity.getTareBoxId());
    }
    // The client amount, delivery price and alcohol services value are written as REAL values,
    // with no NULL branch.
    statement.bindDouble(5, entity.getClientAmount());
    if (entity.getName() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getName());
    }
    statement.bindDouble(7, entity.getPriceDelivery());
    statement.bindLong(8, entity.getShortNum());
    if (entity.getState() == null) {
      statement.bindNull(9);
    } else {
      final DeliveryPostingStateDb _state = entity.getState();
      final String _tmpState;
      if (_state == null) {
        _tmpState = null;
      } else {
        // Four states map to their own names; for example, PARTIALLY_DONE is stored as the text
        // PARTIALLY_DONE. A constant with no case here makes bind throw IllegalArgumentException.
        switch (_state) {
          case UNDONE:
            _tmpState = "UNDONE";
            break;
          case DONE:
            _tmpState = "DONE";
            break;
          case PARTIALLY_DONE:
            _tmpState = "PARTIALLY_DONE";
            break;
          case PROBLEM:
            _tmpState = "PROBLEM";
            break;
          default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _state);
        }
      }
      statement.bindString(9, _tmpState);
    }
    statement.bindDouble(10, entity.getAlcoholServicesValue());
    final int _tmpIsAlcohol;
    // This flag and every boolean below it is stored as 1 for true and 0 for false.
    _tmpIsAlcohol = entity.isAlcohol() ? 1 : 0;
    statement.bindLong(11, _tmpIsAlcohol);
    final int _tmpIsActive;
    _tmpIsActive = entity.isActive() ? 1 : 0;
    statement.bindLong(12, _tmpIsActive);
    if (entity.getOrderIdAndTaskId() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getOrderIdAndTaskId());
    }
    final int _tmpPartialIssueDisabled;
    _tmpPartialIssueDisabled = entity.getPartialIssueDisabled() ? 1 : 0;
    statement.bindLong(14, _tmpPartialIssueDisabled);
    final int _tmpLocalIsSelected;
    _tmpLocalIsSelected = entity.getLocalIsSelected() ? 1 : 0;
    statement.bindLong(15, _tmpLocalIsSelected);
    final DimensionsDb _tmpDimensions = entity.getDimensions();
    // The four dimension values are written together when a dimensions object exists; otherwise
    // all four are NULL, so a row never has only some of them set.
    if (_tmpDimensions != null) {
      statement.bindLong(16, _tmpDimensions.getWidthMm());
      statement.bindLong(17, _tmpDimensions.getHeightMm());
      statement.bindLong(18, _tmpDimensions.getLengthMm());
      statement.bindLong(19, _tmpDimensions.getWeightGr());
    } else {
      statement.bindNull(16);
      statement.bindNull(17);
      statement.bindNull(18);
      statement.bindNull(19);
    }
    final PictureDb _tmpPicture = entity.getPicture();
    // Even when a picture object exists, each of its two paths can still be NULL on its own.
    if (_tmpPicture != null) {
      if (_tmpPicture.getOriginal() == null) {
        statement.bindNull(20);
      } else {
        statement.bindString(20, _tmpPicture.getOriginal());
      }
      if (_tmpPicture.getThumbnail() == null) {
        statement.bindNull(21);
      } else {
        statement.bindString(21, _tmpPicture.getThumbnail());
      }
    } else {
      statement.bindNull(20);
      statement.bindNull(21);
    }
    final RejectReasonDb _tmpLocalRejectReason = entity.getLocalRejectReason();
    // When a reject reason exists, rr_rmsId and rr_isPhotoRequired always get numbers and only
    // rr_name can be NULL. Without one, all three columns are NULL.
    if (_tmpLocalRejectReason != null) {
      if (_tmpLocalRejectReason.getName() == null) {
        statement.bindNull(22);
      } else {
        statement.bindString(22, _tmpLocalRejectReason.getName());
      }
      statement.bindLong(23, _tmpLocalRejectReason.getRmsId());
      final int _tmpIsPhotoRequired;
      _tmpIsPhotoRequired = _tmpLocalRejectReason.isPhotoRequired() ? 1 : 0;
      statement.bindLong(24, _tmpIsPhotoRequired);
    } else {
      statement.bindNull(22);
      statement.bindNull(23);
      statement.bindNull(24);
    }
  }
}
