package app.mapping2;

import dagger.internal.Factory;

/**
 * Builds the RejectReasonMapper that the reasons repository takes; each get() builds a new one.
 */
public final class RejectReasonMapper_Factory implements Factory<RejectReasonMapper> {
  @Override
  public RejectReasonMapper get() {
    return new RejectReasonMapper();
  }

  public static final class InstanceHolder {
    public static final RejectReasonMapper_Factory INSTANCE = new RejectReasonMapper_Factory();

    private InstanceHolder() {
    }
  }
}
