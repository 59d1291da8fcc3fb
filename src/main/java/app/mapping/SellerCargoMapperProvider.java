/*
 * Dagger factory whose get builds a new SellerCargoMapper on every call; Holder.instance holds one
 * shared factory.
 */
package app.mapping;

import dagger.internal.Factory;

public final class SellerCargoMapperProvider implements Factory {

    public static final class Holder {
        public static final SellerCargoMapperProvider instance = new SellerCargoMapperProvider();
    }

    @Override
    public final Object get() {
        return new SellerCargoMapper();
    }
}
