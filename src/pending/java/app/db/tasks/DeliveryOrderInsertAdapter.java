package app.db.tasks;

import androidx.room.EntityInsertionAdapter;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.dbmodel.OrderStateDb;
import ru.renlero.flex.common.data.dbmodel.delivery.PaymentDb;
import ru.renlero.flex.common.data.entities.delivery.DeliveryOrderEntity;

/**
 * Writes a DeliveryOrderEntity into all fifteen DeliveryOrder columns. The payment is flattened
 * into payment_amount, payment_type and payment_transactionId.
 */
public final class DeliveryOrderInsertAdapter extends EntityInsertionAdapter {
    public final TasksDaoImpl tasksDao;

    public DeliveryOrderInsertAdapter(TasksDaoImpl tasksDao, TasksDatabase database) {
        super(database);
        this.tasksDao = tasksDao;
    }

    @Override
    public String createQuery() {
        // OR REPLACE: when a row conflicts, it is replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `DeliveryOrder` (`idAndTaskId`,`isPaymentBySavedCardAllowed`,`name`,`state`,`taskId`,`hasAdultContent`,`hasAlcoholContent`,`isVerificationSucceed`,`isFullPrepaid`,`partialIssueDisabled`,`isPrincipal`,`useSecureCode`,`payment_amount`,`payment_type`,`payment_transactionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(j5.g_2 statement, Object item) {
        DeliveryOrderEntity value = (DeliveryOrderEntity) item;
        // Parameter positions run from 1 in the column order of the query above. Reordering the
        // columns means renumbering every bind below.
        if (value.getIdAndTaskId() == null) {
            statement.F0(1);
        } else {
            statement.d0(1, value.getIdAndTaskId());
        }

        // Booleans are written as 1 or 0, matching the non-zero reads in the queries.
        statement.n0(2, (long) (value.isPaymentBySavedCardAllowed() ? 1 : 0));
        if (value.getName() == null) {
            statement.F0(3);
        } else {
            statement.d0(3, value.getName());
        }

        if (value.getState() == null) {
            statement.F0(4);
        } else {
            OrderStateDb state = value.getState();
            String stateName = TasksDaoImpl.orderStateToString(state);
            statement.d0(4, stateName);
        }

        statement.n0(5, value.getTaskId());
        statement.n0(6, (long) (value.getHasAdultContent() ? 1 : 0));
        statement.n0(7, (long) (value.getHasAlcoholContent() ? 1 : 0));
        statement.n0(8, (long) (value.isVerificationSucceed() ? 1 : 0));
        statement.n0(9, (long) (value.isFullPrepaid() ? 1 : 0));
        statement.n0(10, (long) (value.getPartialIssueDisabled() ? 1 : 0));
        statement.n0(11, (long) (value.isPrincipal() ? 1 : 0));
        statement.n0(12, (long) (value.getUseSecureCode() ? 1 : 0));
        PaymentDb _tmpPayment = value.getPayment();
        // With no payment, positions 13 to 15 take the same call as every other null field. This
        // is what lets the read side treat all three columns being null as no payment.
        if (_tmpPayment != null) {
            // In this call the value comes before the position, the reverse of the other binds.
            statement.E0(_tmpPayment.getAmount(), 13);
            if (_tmpPayment.getType() == null) {
                statement.F0(14);
            } else {
                PaymentDb.Type paymentType = _tmpPayment.getType();
                String paymentTypeName = TasksDaoImpl.paymentTypeToString(paymentType);
                statement.d0(14, paymentTypeName);
            }

            if (_tmpPayment.getTransactionId() == null) {
                statement.F0(15);
            } else {
                statement.d0(15, _tmpPayment.getTransactionId());
            }

        } else {
            statement.F0(13);
            statement.F0(14);
            statement.F0(15);
        }
    }
}
