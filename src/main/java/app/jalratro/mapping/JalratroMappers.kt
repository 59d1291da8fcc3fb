/*
 * Groups the mappers used for jalratro data into one object so they can be passed and injected
 * together; it holds no logic.
 */
package app.jalratro.mapping

import app.mapping2.AddressMapper
import app.mapping2.MemoMapper
import app.mapping2.TaskStateMapper
import app.mapping2.TaskTypeMapper
import app.mapping2.TimeRangeMapper

class JalratroMappers(
    val jalratroPostingMapper: JalratroPostingMapper,
    val memoMapper: MemoMapper,
    val taskStateMapper: TaskStateMapper,
    val taskTypeMapper: TaskTypeMapper,
    val addressMapper: AddressMapper,
    val timeRangeMapper: TimeRangeMapper
)
