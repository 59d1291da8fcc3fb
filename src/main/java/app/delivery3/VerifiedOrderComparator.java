/*
 * Orders DeliveryOrder objects so that orders whose verification succeeded come first. Each order
 * is keyed by its negated isVerificationSucceed flag, and false sorts before true, so a verified
 * order (key false) precedes an unverified one (key true).
 */
package app.delivery3;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import ru.renlero.flex.common.domain.model.delivery.DeliveryOrder;

public final class VerifiedOrderComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        DeliveryOrder deliveryOrder = (DeliveryOrder) o;
        boolean notVerified = !deliveryOrder.isVerificationSucceed();
        return ComparisonsKt.compareValues(Boolean.valueOf(notVerified), Boolean.valueOf(!((DeliveryOrder) o1).isVerificationSucceed()));
    }
}
