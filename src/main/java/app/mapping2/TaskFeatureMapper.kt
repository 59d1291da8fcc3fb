/*
 * Groups the task state and type mappers with feature flags for injection.
 */
package app.mapping2

import javax.inject.Inject
import app.settings.FeatureFlags

class TaskFeatureMapper @Inject constructor(
    val taskStateMapper: TaskStateMapper,
    val taskTypeMapper: TaskTypeMapper,
    val featureFlagChecker: FeatureFlags
)
