/*
 * Bundles six mappers into one data class so they can be injected together. Its generated equals
 * and hashCode compare all six mappers using their own equals.
 */
package app.principal

import app.mapping2.AddressMapper
import app.mapping2.MemoMapper
import app.mapping2.RecipientMapper
import app.mapping2.TaskStateMapper
import app.mapping2.TaskTypeMapper
import app.mapping2.TimeRangeMapper

data class PrincipalMapper(
    val memoMapper: MemoMapper,
    val taskStateMapper: TaskStateMapper,
    val taskTypeMapper: TaskTypeMapper,
    val addressMapper: AddressMapper,
    val timeRangeMapper: TimeRangeMapper,
    val recipientMapper: RecipientMapper,
)
