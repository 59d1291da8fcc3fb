/*
 * Writes a DeliveryOrderEntity into the DeliveryOrder table with INSERT OR REPLACE, so a row whose
 * key already exists is overwritten rather than rejected. Room calls createQuery once to compile
 * the SQL and then bind for each entity. bind maps nullable strings to NULL, booleans to 0 or 1,
 * and enums to text through TasksDaoImpl's converters. The embedded payment is spread over three
 * payment_ columns.
 */
package app.db.tasks;

import androidx.room.EntityInsertionAdapter;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.dbmodel.OrderStateDb;
import ru.renlero.flex.common.data.dbmodel.delivery.PaymentDb;
import ru.renlero.flex.common.data.entities.delivery.DeliveryOrderEntity;

public final class DeliveryOrderInsertAdapter extends EntityInsertionAdapter {
    public final TasksDaoImpl tasksDao;

    public DeliveryOrderInsertAdapter(TasksDaoImpl tasksDao, TasksDatabase database) {
        super(database);
        this.tasksDao = tasksDao;
    }

    @Override
    public String createQuery() {
        // The fifteen placeholders are positional, so bind must use indexes 1 to 15 in exactly
        // this column order; adding or moving a column means changing both places together.
        return "INSERT OR REPLACE INTO `DeliveryOrder` (`idAndTaskId`,`isPaymentBySavedCardAllowed`,`name`,`state`,`taskId`,`hasAdultContent`,`hasAlcoholContent`,`isVerificationSucceed`,`isFullPrepaid`,`partialIssueDisabled`,`isPrincipal`,`useSecureCode`,`payment_amount`,`payment_type`,`payment_transactionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        // The cast throws ClassCastException if Room is handed any other entity type.
        DeliveryOrderEntity value = (DeliveryOrderEntity) item;
        if (value.getIdAndTaskId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getIdAndTaskId());
        }

        // Booleans are stored as integers, true as 1 and false as 0, which matches the != 0 reads
        // in DeliveryOrdersQuery.
        statement.bindLong(2, (long) (value.isPaymentBySavedCardAllowed() ? 1 : 0));
        if (value.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getName());
        }

        if (value.getState() == null) {
            statement.bindNull(4);
        } else {
            OrderStateDb state = value.getState();
            // The enum is stored as the text from orderStateToString, so reads must go back
            // through the matching stringToOrderState.
            String stateName = TasksDaoImpl.orderStateToString(state);
            statement.bindString(4, stateName);
        }

        statement.bindLong(5, value.getTaskId());
        statement.bindLong(6, (long) (value.getHasAdultContent() ? 1 : 0));
        statement.bindLong(7, (long) (value.getHasAlcoholContent() ? 1 : 0));
        statement.bindLong(8, (long) (value.isVerificationSucceed() ? 1 : 0));
        statement.bindLong(9, (long) (value.isFullPrepaid() ? 1 : 0));
        statement.bindLong(10, (long) (value.getPartialIssueDisabled() ? 1 : 0));
        statement.bindLong(11, (long) (value.isPrincipal() ? 1 : 0));
        statement.bindLong(12, (long) (value.getUseSecureCode() ? 1 : 0));
        // A null payment binds NULL to all three payment columns. A present payment always binds
        // its amount, even 0.0, so the row reads back with a payment because at least one payment
        // column is non-null.
        PaymentDb _tmpPayment = value.getPayment();
        if (_tmpPayment != null) {
            statement.bindDouble(13, _tmpPayment.getAmount());
            if (_tmpPayment.getType() == null) {
                statement.bindNull(14);
            } else {
                PaymentDb.Type paymentType = _tmpPayment.getType();
                String paymentTypeName = TasksDaoImpl.paymentTypeToString(paymentType);
                statement.bindString(14, paymentTypeName);
            }

            if (_tmpPayment.getTransactionId() == null) {
                statement.bindNull(15);
            } else {
                statement.bindString(15, _tmpPayment.getTransactionId());
            }

        } else {
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
        }
    }
}
