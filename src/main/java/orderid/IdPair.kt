package orderid

/**
 * Splits a key of the form "orderId_taskId" (as delivery orders are keyed) into its two parts.
 */
fun parseIdPair(idAndTaskId: String): Pair<String, String> =
    idAndTaskId.substringBefore('_') to idAndTaskId.substringAfter('_')
