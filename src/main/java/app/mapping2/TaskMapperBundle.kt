/*
 * Holds five injected task-related mappers as public properties, so they can be passed around as
 * one injected object.
 */
package app.mapping2

import javax.inject.Inject
import app.di9.ArrivalTimeRequestMapper

class TaskMapperBundle @Inject constructor(
    val taskStateMapper: TaskStateMapper,
    val taskTypeMapper: TaskTypeMapper,
    val addressMapper: AddressMapper,
    val timeRangeMapper: TimeRangeMapper,
    val arrivalTimeRequestMapper: ArrivalTimeRequestMapper
)
