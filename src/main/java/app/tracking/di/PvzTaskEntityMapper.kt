package app.tracking.di

import app.mapping2.AddressMapper
import app.mapping2.BusinessHoursMapper
import app.mapping2.MemoMapper
import app.mapping2.TaskStateMapper
import app.mapping2.TaskTypeMapper
import app.mapping2.TimeRangeMapper

/** The mappers of a stored pickup-point task: postings, tare boxes and the task's own fields. */
class PvzTaskEntityMapper(
    val pvzTaskPostingMapper: PvzPostingMapper,
    val pvzTaskTareBoxMapper: PvzTareBoxMapper,
    val memoMapper: MemoMapper,
    val taskStateMapper: TaskStateMapper,
    val taskTypeMapper: TaskTypeMapper,
    val addressMapper: AddressMapper,
    val timeRangeMapper: TimeRangeMapper,
    val businessHoursMapper: BusinessHoursMapper
)
