package app.di.core;

import dagger.internal.Factory;

/**
 * Builds the SellerRejectPhotoMapper that the reasons repository takes; each get() builds a new one.
 */
public final class SellerRejectPhotoMapper_Factory implements Factory<SellerRejectPhotoMapper> {
  @Override
  public SellerRejectPhotoMapper get() {
    return new SellerRejectPhotoMapper();
  }

  public static final class InstanceHolder {
    public static final SellerRejectPhotoMapper_Factory INSTANCE = new SellerRejectPhotoMapper_Factory();

    private InstanceHolder() {
    }
  }
}
