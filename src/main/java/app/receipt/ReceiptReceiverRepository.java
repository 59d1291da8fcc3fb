package app.receipt;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.receipt.domain.model.ReceiptReceiver;

/**
 * Same signatures as ReceiptReceiverCache, and the non-null return contract holds here too.
 */
public interface ReceiptReceiverRepository {

    @NotNull
    ReceiptReceiver getReceiver(long id);

    void putReceiver(long id, @NotNull ReceiptReceiver receiver);

    /** The order's receipt as its QR code's text. */
    @NotNull
    io.reactivex.Observable<String> getReceiptQr(long orderId);
}
