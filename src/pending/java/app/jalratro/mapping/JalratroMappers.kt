package app.jalratro.mapping

import app.mapping2.AddressMapper
import app.mapping2.MemoMapper
import app.mapping2.TaskStateMapper
import app.mapping2.TaskTypeMapper
import app.mapping2.TimeRangeMapper

/**
 * Holds the mappers only as private constructor values and exposes no members or methods.
 */
class JalratroMappers(
    private val jalratroPostingMapper: JalratroPostingMapper,
    private val memoMapper: MemoMapper,
    private val taskStateMapper: TaskStateMapper,
    private val taskTypeMapper: TaskTypeMapper,
    private val addressMapper: AddressMapper,
    private val timeRangeMapper: TimeRangeMapper
)
