/*
 * Implements TraceController without tracking: begin calls return a freshly started Trace, while
 * ending, clearing, sending and removal do nothing.
 */
package ru.renlero.tracker.performance

internal class NoOpTraceController : TraceController {
    override fun beginTrace(trace: Trace): Trace = Trace(trace).apply { start() }
    override fun beginTrace(name: String): Trace = Trace(name).apply { start() }
    override fun endTrace(name: String) {}
    override fun clearAllPerfEvents() {}
    override fun clearUnfinishedEvents() {}
    /**
     * The onSendAll callback is never invoked.
     */
    override fun sendAllPerfEvents(onSendAll: ((Int) -> Unit)?) {}
    override fun sendFailedRequests() {}
    /**
     * Returns true for any name, though no trace is stored.
     */
    override fun hasTrace(name: String): Boolean = true
    override fun removeTrace(name: String): Trace? = null
}
