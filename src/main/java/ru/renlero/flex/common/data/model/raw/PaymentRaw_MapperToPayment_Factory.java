/*
 * Dagger factory for PaymentRaw.MapperToPayment, which needs no dependencies. create always
 * returns the single factory stored in InstanceHolder. Each get call constructs a separate mapper
 * through newInstance.
 */
package ru.renlero.flex.common.data.model.raw;

import dagger.internal.Factory;

public final class PaymentRaw_MapperToPayment_Factory implements Factory<PaymentRaw.MapperToPayment> {

  @Override
  public PaymentRaw.MapperToPayment get() {
    return newInstance();
  }

  public static PaymentRaw_MapperToPayment_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PaymentRaw.MapperToPayment newInstance() {
    return new PaymentRaw.MapperToPayment();
  }

  public static final class InstanceHolder {
    private static final PaymentRaw_MapperToPayment_Factory INSTANCE = new PaymentRaw_MapperToPayment_Factory();

    public static PaymentRaw_MapperToPayment_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
