package app.closedtasks;

import app.task.mapper.TaskStateMapper;
import dagger.internal.Factory;

/**
 * Builds the task state mapper that the closed-task mapper takes; each get() builds a new TaskStateMapper.
 */
public final class ClosedTaskStatusMapperFactory implements Factory<TaskStateMapper> {
  @Override
  public TaskStateMapper get() {
    return new TaskStateMapper();
  }

  public static final class InstanceHolder {
    public static final ClosedTaskStatusMapperFactory INSTANCE = new ClosedTaskStatusMapperFactory();

    private InstanceHolder() {
    }
  }
}
