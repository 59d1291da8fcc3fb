package reasons;

import dagger.internal.Factory;
import mapper.TaskTroubleMapper;

/**
 * Builds the task problem mapper that the reasons interactor takes; each get() builds a new one.
 */
public final class ReasonMapper implements Factory<TaskTroubleMapper> {
    @Override
    public TaskTroubleMapper get() {
        return new TaskTroubleMapper();
    }

    public static final class Holder {
        public static final ReasonMapper instance = new ReasonMapper();

        private Holder() {
        }
    }
}
