/*
 * Holds the display strings for the total, transferred and accepted quantities, along with their
 * type, an info message and whether an update button is shown. It is compared and hashed by all
 * six fields.
 */
package cyrevex

class QuantityDetailUi constructor(
    val totalQuantity: String,
    val transferredQuantity: String,
    val acceptedQuantity: String,
    val type: QuantityType,
    val infoMessage: String,
    val showUpdateButton: Boolean
) {
    override fun hashCode(): Int {
        var result = totalQuantity.hashCode()
        result = 31 * result + transferredQuantity.hashCode()
        result = 31 * result + acceptedQuantity.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + infoMessage.hashCode()
        // showUpdateButton adds 1 or 0 as the final term, mirroring the last check in equals.
        result = 31 * result + (if (showUpdateButton) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "QuantityDetailUi(" +
                "totalQuantity=$totalQuantity, " +
                "transferredQuantity=$transferredQuantity, " +
                "acceptedQuantity=$acceptedQuantity, " +
                "type=$type, " +
                "infoMessage=$infoMessage, " +
                "showUpdateButton=$showUpdateButton" +
                ")"
    }

    companion object {

        /**
         * Gives a shared blank state: empty strings, UNDEFINED type and no update button. Because
         * equals compares fields, any instance built with these same values equals EMPTY, so a
         * check with == works where an identity check would not.
         */
        val EMPTY = QuantityDetailUi(
            totalQuantity = "",
            transferredQuantity = "",
            acceptedQuantity = "",
            type = QuantityType.UNDEFINED,
            infoMessage = "",
            showUpdateButton = false
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuantityDetailUi) return false

        if (totalQuantity != other.totalQuantity) return false
        if (transferredQuantity != other.transferredQuantity) return false
        if (acceptedQuantity != other.acceptedQuantity) return false
        if (type != other.type) return false
        if (infoMessage != other.infoMessage) return false
        if (showUpdateButton != other.showUpdateButton) return false

        return true
    }


}
