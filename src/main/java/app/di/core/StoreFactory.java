/*
 * Each get() returns a new SellerCargoStateMapper; InstanceHolder.INSTANCE is the one shared
 * factory object that PairProviderFactory uses.
 */
package app.di.core;

import dagger.internal.Factory;

public final class StoreFactory implements Factory<SellerCargoStateMapper> {
    @Override
    public SellerCargoStateMapper get() {
        return new SellerCargoStateMapper();
    }

    public static final class InstanceHolder {
        public static final StoreFactory INSTANCE = new StoreFactory();
    }
}
