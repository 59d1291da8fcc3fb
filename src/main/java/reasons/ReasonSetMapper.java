package reasons;

import dagger.internal.Factory;
import mapper.ReasonTypeMapper;

/**
 * Builds the reason type mapper that the reasons interactor takes; each get() builds a new one.
 */
public final class ReasonSetMapper implements Factory<ReasonTypeMapper> {
    @Override
    public ReasonTypeMapper get() {
        return new ReasonTypeMapper();
    }

    public static final class Holder {
        public static final ReasonSetMapper instance = new ReasonSetMapper();

        private Holder() {
        }
    }
}
