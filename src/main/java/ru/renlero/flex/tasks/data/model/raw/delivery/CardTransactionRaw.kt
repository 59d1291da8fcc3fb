/*
 * Maps a raw card transaction, whose four fields are all nullable strings, into a
 * CardTransactionEntity, resolving flow and state through getByValue on the Db types and stamping
 * the key held in orderIdAndTaskId.
 */
package ru.renlero.flex.tasks.data.model.raw.delivery

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.delivery.CardTransactionFlowDb
import ru.renlero.flex.common.data.dbmodel.delivery.CardTransactionStateDb
import ru.renlero.flex.common.data.entities.delivery.CardTransactionEntity

data class CardTransactionRaw(
        val transactionId: String?,
        val flow: String?,
        val extId: String?,
        val state: String?
) {
    class MapperToCardTransaction : EssentialMapper<CardTransactionRaw, CardTransactionEntity>() {

        /**
         * Shared mapper state: whatever value it holds when applyMap runs, empty by default, is
         * copied into each entity built.
         */
        var orderIdAndTaskId: String = ""

        override fun applyMap(raw: CardTransactionRaw): CardTransactionEntity {
            return CardTransactionEntity().apply {
                this.orderIdAndTaskId = this@MapperToCardTransaction.orderIdAndTaskId
                // Each !! throws NullPointerException on a null field; findMissedParams passes
                // these same four fields to nullCheck.
                this.transactionId = raw.transactionId!!
                this.extId = raw.extId!!
                this.flow = CardTransactionFlowDb.getByValue(raw.flow!!)
                this.state = CardTransactionStateDb.getByValue(raw.state!!)
            }
        }

        override fun findMissedParams(raw: CardTransactionRaw) {
            nullCheck(
                    raw::transactionId,
                    raw::flow,
                    raw::state,
                    raw::extId
            )
        }
    }
}
