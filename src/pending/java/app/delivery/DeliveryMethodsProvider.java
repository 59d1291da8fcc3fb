package app.delivery;

import javax.inject.Provider;

public final class DeliveryMethodsProvider implements Provider {
    /**
     * Every call creates a new DeliveryMethods, so no two callers share its list.
     */
    public final Object get() {
        return new DeliveryMethods();
    }

    public static final class InstanceHolder {
        public static final DeliveryMethodsProvider instance = new DeliveryMethodsProvider();
    }
}
