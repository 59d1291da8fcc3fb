package app.receipt;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.receipt.domain.model.ReceiptReceiver;

public interface ReceiptReceiverCache {

    /**
     * Declared non-null, so implementations must return a receiver for any id they are given.
     */
    @NotNull
    ReceiptReceiver getReceiver(long id);

    void putReceiver(long id, @NotNull ReceiptReceiver receiver);

    /** The order's receipt as its QR code's text. */
    @NotNull
    io.reactivex.Observable<String> getReceiptQr(long orderId);
}
