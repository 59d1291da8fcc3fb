/*
 * Dagger factory for SellerCargoRaw.MapperToSellerCargoEntity, a mapper with no dependencies.
 * create returns one factory instance that InstanceHolder builds when the holder class is first
 * used. get does not cache anything, so each call returns a new mapper made by newInstance.
 */
package ru.renlero.flex.common.data.model.raw.seller;

import dagger.internal.Factory;

public final class SellerCargoRaw_MapperToSellerCargoEntity_Factory implements
    Factory<SellerCargoRaw.MapperToSellerCargoEntity> {

  @Override
  public final SellerCargoRaw.MapperToSellerCargoEntity get() {
    return newInstance();
  }

  public static SellerCargoRaw_MapperToSellerCargoEntity_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static SellerCargoRaw.MapperToSellerCargoEntity newInstance() {
    return new SellerCargoRaw.MapperToSellerCargoEntity();
  }

  public static final class InstanceHolder {
    private static final SellerCargoRaw_MapperToSellerCargoEntity_Factory INSTANCE = new SellerCargoRaw_MapperToSellerCargoEntity_Factory();

    public static SellerCargoRaw_MapperToSellerCargoEntity_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
