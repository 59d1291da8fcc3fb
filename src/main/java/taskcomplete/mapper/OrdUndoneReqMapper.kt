package taskcomplete.mapper

import ru.renlero.flex.common.data.model.mapper.CardTransactionRequestMapper
import time.ClockService

/** Builds an order undone request: the card transaction and the execution time. */
class OrdUndoneReqMapper(
    val cardTransactionRequestMapper: CardTransactionRequestMapper,
    val clockService: ClockService
)
