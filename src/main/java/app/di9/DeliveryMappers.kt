/*
 * Bundles eight mapper instances into one holder with public read-only properties, so a consumer
 * can take one constructor argument instead of each mapper separately; it holds no logic of its
 * own.
 */
package app.di9

import app.mapping2.AddressMapper
import app.mapping2.MemoMapper
import app.mapping2.RecipientMapper
import app.mapping2.TaskStateMapper
import app.mapping2.TaskTypeMapper
import app.mapping2.TimeRangeMapper

class DeliveryMappers(
    val deliveryOrderMapper: DeliveryOrderMapper,

    val memoMapper: MemoMapper,
    val taskStateMapper: TaskStateMapper,
    val taskTypeMapper: TaskTypeMapper,

    val addressMapper: AddressMapper,
    val recipientMapper: RecipientMapper,
    val timeRangeMapper: TimeRangeMapper,

    val arrivalTimeRequestMapper: ArrivalTimeRequestMapper,
)
