/*
 * Converts a domain card transaction into its request form by copying both ids and unwrapping flow
 * and state to their raw values.
 */
package ru.renlero.flex.common.data.model.mapper

import ru.renlero.flex.common.data.model.request.CardTransactionRequest
import ru.renlero.flex.common.domain.model.CardTransaction

class CardTransactionRequestMapper {

    fun map(
        transaction: CardTransaction
    ): CardTransactionRequest = with(transaction) {
        CardTransactionRequest(
            transactionId,
            extId,
            flow.value,
            state.value
        )
    }
}
