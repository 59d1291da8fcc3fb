/*
 * Supplies RecipientRaw.MapperToRecipient objects; the mapper needs nothing injected, so create()
 * returns one shared stateless factory and get() constructs a new mapper per call.
 */
package ru.renlero.flex.tasks.data.model.raw;

import dagger.internal.Factory;

public final class RecipientRaw_MapperToRecipient_Factory implements Factory<RecipientRaw.MapperToRecipient> {
  @Override
  public RecipientRaw.MapperToRecipient get() {
    return newInstance();
  }

  public static RecipientRaw_MapperToRecipient_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static RecipientRaw.MapperToRecipient newInstance() {
    return new RecipientRaw.MapperToRecipient();
  }

  public static final class InstanceHolder {
    /**
     * Set up only when InstanceHolder is first touched, which the JVM performs once even under
     * concurrent access.
     */
    private static final RecipientRaw_MapperToRecipient_Factory INSTANCE = new RecipientRaw_MapperToRecipient_Factory();

    private InstanceHolder() {}

    public static RecipientRaw_MapperToRecipient_Factory getInstance() {
      return INSTANCE;
    }
  }
}
