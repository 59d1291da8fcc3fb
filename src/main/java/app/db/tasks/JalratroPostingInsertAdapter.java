/*
 * Writes JalratroPostingEntity objects into the JalratroPosting table with INSERT OR REPLACE, so a
 * row that conflicts with an existing one replaces it instead of failing. bind() flattens each
 * entity into fourteen positional arguments. The scalar fields come first, then the embedded
 * dimensions and the local reject reason, each spread across its own columns.
 */
package app.db.tasks;

import androidx.room.EntityInsertionAdapter;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.dbmodel.DimensionsDb;
import ru.renlero.flex.common.data.dbmodel.RejectReasonDb;
import ru.renlero.flex.common.data.dbmodel.jalratro.JalratroPostingStateDb;
import ru.renlero.flex.common.data.entities.jalratro.JalratroPostingEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds JalratroPostingEntity rows into the JalratroPosting table. Each bind index must match its
 * column's position in the INSERT list, so adding or reordering a column means renumbering every
 * bind after it.
 */
public final class JalratroPostingInsertAdapter extends EntityInsertionAdapter<JalratroPostingEntity> {
  public final TasksDaoImpl __tasksDao;

  public JalratroPostingInsertAdapter(TasksDaoImpl _tasksDao, TasksDatabase database) {
    super(database);
    this.__tasksDao = _tasksDao;
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `JalratroPosting` (`id`,`barcode`,`name`,`shortNum`,`state`,`taskId`,`localIsSelected`,`dimensions_widthMm`,`dimensions_heightMm`,`dimensions_lengthMm`,`dimensions_weightGr`,`rr_name`,`rr_rmsId`,`rr_isPhotoRequired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, JalratroPostingEntity entity) {
    statement.bindLong(1, entity.getId());
    if (entity.getBarcode() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getBarcode());
    }
    if (entity.getName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getName());
    }
    statement.bindLong(4, entity.getShortNum());
    // The state is stored as its constant name, so DONE becomes the text DONE. A constant other
    // than UNDONE, DONE or PROBLEM throws IllegalArgumentException, which aborts the insert.
    if (entity.getState() == null) {
      statement.bindNull(5);
    } else {
      final JalratroPostingStateDb _tmpState = entity.getState();
      final String _tmpStateName;
      if (_tmpState == null) {
        _tmpStateName = null;
      } else {
        switch (_tmpState) {
          case UNDONE:
            _tmpStateName = "UNDONE";
            break;
          case DONE:
            _tmpStateName = "DONE";
            break;
          case PROBLEM:
            _tmpStateName = "PROBLEM";
            break;
          default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _tmpState);
        }
      }
      statement.bindString(5, _tmpStateName);
    }
    statement.bindLong(6, entity.getTaskId());
    final int _tmp;
    // Booleans are stored as 1 or 0.
    _tmp = entity.getLocalIsSelected() ? 1 : 0;
    statement.bindLong(7, _tmp);
    // A null dimensions object sets all four dimension columns to NULL. Through this adapter a row
    // therefore holds either all four values or none.
    final DimensionsDb _tmpDimensions = entity.getDimensions();
    if (_tmpDimensions != null) {
      statement.bindLong(8, _tmpDimensions.getWidthMm());
      statement.bindLong(9, _tmpDimensions.getHeightMm());
      statement.bindLong(10, _tmpDimensions.getLengthMm());
      statement.bindLong(11, _tmpDimensions.getWeightGr());
    } else {
      statement.bindNull(8);
      statement.bindNull(9);
      statement.bindNull(10);
      statement.bindNull(11);
    }
    // A null reject reason sets columns 12 to 14 to NULL. When it is present, only its name can be
    // NULL on its own, and isPhotoRequired is stored as 1 or 0.
    final RejectReasonDb _tmpLocalRejectReason = entity.getLocalRejectReason();
    if (_tmpLocalRejectReason != null) {
      if (_tmpLocalRejectReason.getName() == null) {
        statement.bindNull(12);
      } else {
        statement.bindString(12, _tmpLocalRejectReason.getName());
      }
      statement.bindLong(13, _tmpLocalRejectReason.getRmsId());
      final int _tmp_1;
      _tmp_1 = _tmpLocalRejectReason.isPhotoRequired() ? 1 : 0;
      statement.bindLong(14, _tmp_1);
    } else {
      statement.bindNull(12);
      statement.bindNull(13);
      statement.bindNull(14);
    }
  }
}
