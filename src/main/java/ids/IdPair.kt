package ids

/** A key of the form "id_taskId" (an order's or a tare box's, with its task) as its two numbers. */
fun parseIdPair(idAndTaskId: String): Pair<Long, Long> =
    orderid.parseIdPair(idAndTaskId).let { (id, taskId) -> id.toLong() to taskId.toLong() }
