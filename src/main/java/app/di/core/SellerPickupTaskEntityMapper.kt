package app.di.core

import app.mapping2.AddressMapper
import app.mapping2.MemoMapper
import app.mapping2.RecipientMapper
import app.mapping2.TaskStateMapper
import app.mapping2.TaskTypeMapper
import app.mapping2.TimeRangeMapper

/** The mappers of a stored seller pickup task: its cargo and the task's own fields. */
class SellerPickupTaskEntityMapper(
    val sellerCargoMapper: SellerCargoMapper,
    val memoMapper: MemoMapper,
    val taskStateMapper: TaskStateMapper,
    val taskTypeMapper: TaskTypeMapper,
    val addressMapper: AddressMapper,
    val recipientMapper: RecipientMapper,
    val timeRangeMapper: TimeRangeMapper
)

/** The seller pickup task mapper under the name its factory and the completion repository give it. */
typealias AppState = SellerPickupTaskEntityMapper

/** The seller pickup task mapper under the name the task repository gives it. */
typealias ContextProvider = SellerPickupTaskEntityMapper
