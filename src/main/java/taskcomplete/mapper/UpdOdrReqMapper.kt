package taskcomplete.mapper

import app.di9.PaymentMapper
import app.di9.PostingStateMapper
import app.mapping2.ItemStateMapper
import app.mapping2.OrderStateMapper

/** Builds an order update request from the order's, its postings' and items' states and its payment. */
class UpdOdrReqMapper(
    val orderStateMapper: OrderStateMapper,
    val paymentMapper: PaymentMapper,
    val postingStateMapper: PostingStateMapper,
    val itemStateMapper: ItemStateMapper
)
