package app.di.core;

import dagger.internal.Factory;

/**
 * Stateless: each get() returns a new SellerRejectReasonMapper and never caches one.
 */
public final class RepositoryFactory implements Factory<SellerRejectReasonMapper> {
    @Override
    public SellerRejectReasonMapper get() {
        return new SellerRejectReasonMapper();
    }

    public static final class InstanceHolder {
        public static final RepositoryFactory INSTANCE = new RepositoryFactory();
    }
}
