/*
 * Makes a new ItemSellerRejectReasonBinding on each get; Holder keeps one shared provider, created
 * on first use.
 */
package app.mapping2;

import javax.inject.Provider;

public final class ItemSellerRejectReasonBindingProvider implements Provider {

    public static final class Holder {
        public static final ItemSellerRejectReasonBindingProvider INSTANCE = new ItemSellerRejectReasonBindingProvider();
    }

    @Override
    public final Object get() {
        return new ItemSellerRejectReasonBinding();
    }
}
