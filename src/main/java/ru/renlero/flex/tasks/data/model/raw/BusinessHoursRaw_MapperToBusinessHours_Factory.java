/*
 * Supplies BusinessHoursRaw.MapperToBusinessHours objects; the mapper needs no dependencies, so
 * all callers of create() share one factory while each get() still builds a new mapper.
 */
package ru.renlero.flex.tasks.data.model.raw;

import dagger.internal.Factory;

public final class BusinessHoursRaw_MapperToBusinessHours_Factory implements Factory<BusinessHoursRaw.MapperToBusinessHours> {
  @Override
  public BusinessHoursRaw.MapperToBusinessHours get() {
    return newInstance();
  }

  public static BusinessHoursRaw_MapperToBusinessHours_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static BusinessHoursRaw.MapperToBusinessHours newInstance() {
    return new BusinessHoursRaw.MapperToBusinessHours();
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first loaded; JVM class initialization makes this lazy
     * and thread-safe without locks.
     */
    private static final BusinessHoursRaw_MapperToBusinessHours_Factory INSTANCE = new BusinessHoursRaw_MapperToBusinessHours_Factory();

    private InstanceHolder() {}

    public static BusinessHoursRaw_MapperToBusinessHours_Factory getInstance() {
      return INSTANCE;
    }
  }
}
