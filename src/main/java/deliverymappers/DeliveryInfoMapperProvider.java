package deliverymappers;

import dagger.internal.Factory;

/**
 * Builds the order contents screen's content info mapper; each get() builds a new one.
 */
public final class DeliveryInfoMapperProvider implements Factory<DeliveryInfoMapper> {
    @Override
    public DeliveryInfoMapper get() {
        return new DeliveryInfoMapper();
    }

    public static final class InstanceHolder {
        public static final DeliveryInfoMapperProvider INSTANCE = new DeliveryInfoMapperProvider();
    }
}
