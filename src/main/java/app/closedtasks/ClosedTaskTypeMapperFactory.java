package app.closedtasks;

import app.task.mapper.TaskTypeMapper;
import dagger.internal.Factory;

/**
 * Builds the task type mapper that the closed-task mapper takes; each get() builds a new TaskTypeMapper.
 */
public final class ClosedTaskTypeMapperFactory implements Factory<TaskTypeMapper> {
  @Override
  public TaskTypeMapper get() {
    return new TaskTypeMapper();
  }

  public static final class InstanceHolder {
    public static final ClosedTaskTypeMapperFactory INSTANCE = new ClosedTaskTypeMapperFactory();

    private InstanceHolder() {
    }
  }
}
