/*
 * Builds the quantity detail view state from the total, transferred and accepted counts.
 * toQuantityInfo checks the outcomes in order: UNDEFINED when the transferred or the accepted
 * count is missing, NOT_MATCH when both are present but differ, and ALL_MATCH otherwise. Every
 * count is rendered through formatCount, so a missing value shows placeholder text instead of a
 * number.
 */
package app.presentation.delivery

import app.factory.ResourceStrings
import cyrevex.QuantityDetailUi
import cyrevex.QuantityType
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.PvzDetailQuantityData

class QuantityInfoMapper(
    private val stringProvider: ResourceStrings
) {

    fun toQuantityInfo(pvzDetailQuantityData: PvzDetailQuantityData): QuantityDetailUi {

        val totalQuantity = pvzDetailQuantityData.totalQuantity
        val transferredQuantity = pvzDetailQuantityData.transferredQuantity
        val acceptedQuantity = pvzDetailQuantityData.acceptedQuantity

        // This check must win over the mismatch flag below, because that flag is also true when
        // exactly one of the two counts is null.
        val isTransferredNullOrAcceptedNull = transferredQuantity == null || acceptedQuantity == null

        val illegalTransferredAndAccepted = transferredQuantity != acceptedQuantity

        return if (isTransferredNullOrAcceptedNull) {
            val type = QuantityType.UNDEFINED
            // At least one count is null here, so the else branch cannot be reached. Example:
            // transferred null and accepted 5 select the not-completed text.
            val text = when {
                transferredQuantity == null && acceptedQuantity == null -> {
                    stringProvider.getString(R.string.fragment_quantity_info_undefined_only_total_have_text)
                }
                transferredQuantity == null -> {
                    stringProvider.getString(R.string.fragment_quantity_info_undefined_not_completed_text)
                }
                acceptedQuantity == null -> {
                    stringProvider.getString(R.string.fragment_quantity_info_undefined_not_accepted_text)
                }
                else -> {
                    throw IllegalStateException("illegal quantity detail parameters")
                }
            }
            // The update button is offered whenever the accepted count is missing, including when
            // both counts are missing; a missing transferred count alone shows no button.
            val showWarning = (acceptedQuantity == null)
            QuantityDetailUi(
                totalQuantity = totalQuantity.formatCount(),
                transferredQuantity = transferredQuantity.formatCount(),
                acceptedQuantity = acceptedQuantity.formatCount(),
                type = type,
                infoMessage = text,
                showUpdateButton = showWarning
            )
        } else if(illegalTransferredAndAccepted) {
            // Example: transferred 10 and accepted 8 give NOT_MATCH with no update button.
            QuantityDetailUi(
                totalQuantity = totalQuantity.formatCount(),
                transferredQuantity = transferredQuantity.formatCount(),
                acceptedQuantity = acceptedQuantity.formatCount(),
                type = QuantityType.NOT_MATCH,
                infoMessage = stringProvider.getString(R.string.fragment_quantity_info_not_match_text),
                showUpdateButton = false
            )
        } else {
            QuantityDetailUi(
                totalQuantity = totalQuantity.formatCount(),
                transferredQuantity = transferredQuantity.formatCount(),
                acceptedQuantity = acceptedQuantity.formatCount(),
                type = QuantityType.ALL_MATCH,
                infoMessage = stringProvider.getString(R.string.fragment_quantity_info_all_match_text),
                showUpdateButton = false
            )
        }
    }

    /**
     * Null renders the undefined-count string; any number, zero included, goes through the count
     * format string.
     */
    private fun Int?.formatCount(): String {
        return if (this == null) {
            stringProvider.getString(R.string.count_undefined)
        } else {
            stringProvider.getFormattedString(R.string.count, this)
        }
    }
}
