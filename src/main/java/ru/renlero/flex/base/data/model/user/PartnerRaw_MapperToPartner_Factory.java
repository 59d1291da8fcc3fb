/*
 * Supplies PartnerRaw.MapperToPartner objects for Dagger with no injected dependencies. create()
 * returns one shared factory, and get() delegates to newInstance, which builds a new mapper per
 * call.
 */
package ru.renlero.flex.base.data.model.user;

import dagger.internal.Factory;

public final class PartnerRaw_MapperToPartner_Factory implements Factory<PartnerRaw.MapperToPartner> {
  @Override
  public PartnerRaw.MapperToPartner get() {
    return newInstance();
  }

  public static PartnerRaw_MapperToPartner_Factory create() {
    return InstanceHolder.instance();
  }

  public static PartnerRaw.MapperToPartner newInstance() {
    return new PartnerRaw.MapperToPartner();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when the JVM initializes this holder class on the first use of instance().
     */
    private static final PartnerRaw_MapperToPartner_Factory INSTANCE = new PartnerRaw_MapperToPartner_Factory();

    private InstanceHolder() {}

    public static PartnerRaw_MapperToPartner_Factory instance() {
      return INSTANCE;
    }
  }
}
