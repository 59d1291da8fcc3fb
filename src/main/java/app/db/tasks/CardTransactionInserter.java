/*
 * Binds a CardTransactionEntity's fields into a parameterised INSERT OR REPLACE on the
 * CardTransaction table. The insertion adapter base class calls createQuery for the SQL and bind
 * once for each item being written. The flow and state enums are stored as their constant names in
 * text columns, and null fields become SQL NULL.
 */
package app.db.tasks;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.dbmodel.delivery.CardTransactionFlowDb;
import ru.renlero.flex.common.data.dbmodel.delivery.CardTransactionStateDb;
import ru.renlero.flex.common.data.entities.delivery.CardTransactionEntity;

public final class CardTransactionInserter extends androidx.room.EntityInsertionAdapter {
  public final TasksDaoImpl dao;

  public CardTransactionInserter(final TasksDaoImpl dao, final TasksDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // Parameter positions 1 to 5 follow this column order, so bind must use the same numbering.
    // With OR REPLACE, a new row that conflicts with a uniqueness constraint replaces the existing
    // one instead of raising an error.
    return "INSERT OR REPLACE INTO `CardTransaction` (`orderIdAndTaskId`,`transactionId`,`extId`,`flow`,`state`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object item) {
    // The cast requires the adapter to be given only CardTransactionEntity objects; any other type
    // fails with ClassCastException before anything is bound.
    final CardTransactionEntity entity = (CardTransactionEntity) item;
    if (entity.getOrderIdAndTaskId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getOrderIdAndTaskId());
    }
    if (entity.getTransactionId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getTransactionId());
    }
    if (entity.getExtId() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getExtId());
    }
    if (entity.getFlow() == null) {
      statement.bindNull(4);
    } else {
      final CardTransactionFlowDb _flow = entity.getFlow();
      final String _tmpFlow;
      if (_flow == null) {
        _tmpFlow = null;
      } else {
        // Each known constant maps to its own name, so PAY is stored as the text PAY. A constant
        // without a case here makes bind throw IllegalArgumentException, so the statement never
        // runs for that item.
        switch (_flow) {
          case PAY:
            _tmpFlow = "PAY";
            break;
          case CANCEL:
            _tmpFlow = "CANCEL";
            break;
          default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _flow);
        }
      }
      statement.bindString(4, _tmpFlow);
    }
    if (entity.getState() == null) {
      statement.bindNull(5);
    } else {
      final CardTransactionStateDb _state = entity.getState();
      final String _tmpState;
      if (_state == null) {
        _tmpState = null;
      } else {
        // States follow the same rule: FAILED is stored as the text FAILED, and any unlisted
        // constant throws before position 5 is bound.
        switch (_state) {
          case IN_PROGRESS:
            _tmpState = "IN_PROGRESS";
            break;
          case DONE:
            _tmpState = "DONE";
            break;
          case FAILED:
            _tmpState = "FAILED";
            break;
          default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _state);
        }
      }
      statement.bindString(5, _tmpState);
    }
  }
}
