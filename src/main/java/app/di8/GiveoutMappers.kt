/*
 * Bundles the seven mappers used for giveout data into one value, so they can be injected or
 * passed as a single constructor argument.
 */
package app.di8

import app.mapping2.AddressMapper
import app.mapping2.MemoMapper
import app.mapping2.RecipientMapper
import app.mapping2.TaskStateMapper
import app.mapping2.TaskTypeMapper
import app.mapping2.TimeRangeMapper

class GiveoutMappers(
    val timeRangeMapper: TimeRangeMapper,
    val addressMapper: AddressMapper,
    val memoMapper: MemoMapper,
    val taskStateMapper: TaskStateMapper,
    val taskTypeMapper: TaskTypeMapper,
    val recipientMapper: RecipientMapper,
    val cardPostingMapper: CardPostingMapper,
)
