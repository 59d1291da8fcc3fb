package app.closedtasks;

import app.box.mapping.BoxDbMapper;
import app.box.mapping.PhotoInfoMapper;
import app.settings.FeatureFlags;
import app.mapping2.AddressMapper;
import app.mapping2.ItemSellerRejectReasonBinding;
import app.mapping2.MemoMapper;
import app.task.mapper.TaskMapper;
import app.task.mapper.TaskStateMapper;
import app.task.mapper.TaskTypeMapper;
import dagger.internal.Factory;

/**
 * Builds the task mapper that the task-list repository takes, with the user's feature flags; each get() builds a new
 * TaskMapper. Its timeslot slot is read by nothing in the mapper, so it gets a binding without a view.
 */
public final class ClosedTaskUserMapperFactory implements Factory<TaskMapper> {
  private final javax.inject.Provider<? extends FeatureFlags> featureFlagChecker;

  public ClosedTaskUserMapperFactory(javax.inject.Provider<? extends FeatureFlags> featureFlagChecker) {
    this.featureFlagChecker = featureFlagChecker;
  }

  @Override
  public TaskMapper get() {
    return new TaskMapper(new AddressMapper(), new TaskStateMapper(), new TaskTypeMapper(), BoxDbMapper.INSTANCE,
        new PhotoInfoMapper(), new MemoMapper(), new ItemSellerRejectReasonBinding(null), featureFlagChecker.get());
  }
}
