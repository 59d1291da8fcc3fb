package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

/**
 * Shared update that overwrites the three payment columns of one delivery order. It binds payment
 * type, amount and transaction id, then idAndTaskId, in that placeholder order.
 */
public final class UpdateDeliveryOrderPaymentStatement extends SharedSQLiteStatement {
    public UpdateDeliveryOrderPaymentStatement(TasksDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE deliveryOrder SET payment_type = ?, payment_amount = ?, payment_transactionId = ? WHERE idAndTaskId = ?";
    }
}
