/*
 * Begins, ends, looks up and removes named performance traces, and sends or drops the finished and
 * failed ones.
 */
package ru.renlero.tracker.performance

interface TraceController {
    fun beginTrace(trace: Trace): Trace
    fun beginTrace(name: String): Trace
    fun endTrace(name: String)
    fun clearAllPerfEvents()
    fun clearUnfinishedEvents()
    fun sendAllPerfEvents(onSendAll: ((Int) -> Unit)?)
    fun sendFailedRequests()
    fun hasTrace(name: String): Boolean
    fun removeTrace(name: String): Trace?
}
