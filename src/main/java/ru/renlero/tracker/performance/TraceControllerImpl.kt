package ru.renlero.tracker.performance

import ru.renlero.tracker.attributes.TrackerSettings
import ru.renlero.tracker.model.SendPerfEventsTraceEntity
import ru.renlero.tracker.network.TrackerApi
import ru.renlero.tracker.performance.model.TraceEntity
import ru.renlero.tracker.performance.powermanager.PowerManagerRepository
import ru.renlero.tracker.performance.powermanager.SkipPerfTracesInLowPowerModeInteractor
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService

/**
 * Keeps the running traces by name; an ended valid trace is mapped and sent to the performance
 * collector on the executor, and one whose request failed waits for sendFailedRequests.
 */
internal class TraceControllerImpl(
    private val skipPerfTracesInLowPowerModeInteractor: SkipPerfTracesInLowPowerModeInteractor,
    private val traceMapper: TraceMapper,
    private val settings: TrackerSettings,
    private val trackerApi: TrackerApi,
    private val powerManagerRepository: PowerManagerRepository,
    private val executorService: ExecutorService,
) : TraceController {

    private val traces = ConcurrentHashMap<String, Trace>()
    private val finished = CopyOnWriteArrayList<TraceEntity>()
    private val failed = CopyOnWriteArrayList<TraceEntity>()

    override fun beginTrace(trace: Trace): Trace =
        PowerModeTrace(trace, powerManagerRepository, !skipPerfTracesInLowPowerModeInteractor.shouldSkip(false), true)
            .also { traces[it.key] = it; it.start() }

    /** The running trace of that name, or a new one: its callers mark and measure one call's trace step by step. */
    override fun beginTrace(name: String): Trace = traces[name] ?: beginTrace(Trace(name))

    override fun endTrace(name: String) {
        val trace = traces.remove(name) ?: return
        // its total time ends with it, unless its caller marked the end (a network call's listener marks only the start)
        trace.putMetric(MetricType.TOTAL_TIME_END)
        trace.stop()
        if (trace.isValid()) {
            finished += traceMapper.map(trace)
            sendAllPerfEvents(null)
        }
    }

    override fun clearAllPerfEvents() {
        traces.clear()
        finished.clear()
        failed.clear()
    }

    override fun clearUnfinishedEvents() = traces.clear()

    override fun sendAllPerfEvents(onSendAll: ((Int) -> Unit)?) {
        val events = synchronized(finished) { finished.toList().also { finished.removeAll(it.toSet()) } }
        if (events.isEmpty()) return onSendAll?.invoke(0) ?: Unit
        executorService.execute { send(events); onSendAll?.invoke(events.size) }
    }

    override fun sendFailedRequests() {
        val events = synchronized(failed) { failed.toList().also { failed.removeAll(it.toSet()) } }
        if (events.isNotEmpty()) executorService.execute { send(events) }
    }

    override fun hasTrace(name: String): Boolean = traces.containsKey(name)

    override fun removeTrace(name: String): Trace? = traces.remove(name)

    private fun send(events: List<TraceEntity>) {
        val sent = runCatching { trackerApi.sendPerfMetricsV3(SendPerfEventsTraceEntity(events)).execute().isSuccessful }
        if (sent.getOrDefault(false).not()) failed += events
    }
}
