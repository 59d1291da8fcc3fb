package taskcomplete.mapper

import ru.renlero.flex.common.data.model.mapper.CardTransactionRequestMapper
import time.ClockService

/** Builds an order done request: the card transaction and the execution time. */
class OrdDoneReqMapper(
    val cardTransactionRequestMapper: CardTransactionRequestMapper,
    val clockService: ClockService
)
