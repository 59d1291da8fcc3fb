package app.di.core;

import dagger.internal.Factory;

/**
 * Builds the SellerRejectReasonMapper that the reasons repository takes; each get() builds a new one.
 */
public final class SellerRejectReasonMapper_Factory implements Factory<SellerRejectReasonMapper> {
  @Override
  public SellerRejectReasonMapper get() {
    return new SellerRejectReasonMapper();
  }

  public static final class InstanceHolder {
    public static final SellerRejectReasonMapper_Factory INSTANCE = new SellerRejectReasonMapper_Factory();

    private InstanceHolder() {
    }
  }
}
