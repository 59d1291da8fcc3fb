/*
 * Supplies CarInfoRaw.MapperToCarInfo objects for Dagger without any dependencies. create() always
 * hands back one shared factory held in InstanceHolder, while get() still builds a new mapper each
 * time.
 */
package ru.renlero.flex.base.data.model.user;

import dagger.internal.Factory;

public final class CarInfoRaw_MapperToCarInfo_Factory implements Factory<CarInfoRaw.MapperToCarInfo> {
  @Override
  public CarInfoRaw.MapperToCarInfo get() {
    return newInstance();
  }

  public static CarInfoRaw_MapperToCarInfo_Factory create() {
    return InstanceHolder.instance();
  }

  public static CarInfoRaw.MapperToCarInfo newInstance() {
    return new CarInfoRaw.MapperToCarInfo();
  }

  /**
   * The holder's static field is initialized only when the JVM first initializes this class, which
   * happens on the first call to instance().
   */
  public static final class InstanceHolder {
    private static final CarInfoRaw_MapperToCarInfo_Factory INSTANCE = new CarInfoRaw_MapperToCarInfo_Factory();

    private InstanceHolder() {}

    public static CarInfoRaw_MapperToCarInfo_Factory instance() {
      return INSTANCE;
    }
  }
}
