package ru.renlero.tracker.performance

import ru.renlero.tracker.attributes.BuildInfoManager
import ru.renlero.tracker.attributes.DeviceInfoManager
import ru.renlero.tracker.attributes.TrackerAttrsManager
import ru.renlero.tracker.attributes.TrackerSettings
import ru.renlero.tracker.performance.model.TraceEntity
import ru.renlero.tracker.utils.PageContainer

/**
 * Turns a finished trace into the entity sent to the performance collector: its metrics, custom
 * metrics and attributes, with the app, device, user and page it was taken in.
 */
internal class TraceMapper(
    private val userDataController: UserDataController,
    private val attrsManager: TrackerAttrsManager,
    private val deviceInfoManager: DeviceInfoManager,
    private val buildInfoManager: BuildInfoManager,
    private val pageContainer: PageContainer,
    private val settings: TrackerSettings,
) {
    fun map(trace: Trace): TraceEntity {
        val user = userDataController.getUserData()
        val objectType = trace.attributes.filterIsInstance<ObjectType>().firstOrNull()
        val attributes = trace.attributes.filter { it !is ObjectType }.associate { attribute ->
            // Each attribute is a one-value data class: its name and that value.
            attribute.javaClass.simpleName to attribute.toString().substringAfter('=', "").removeSuffix(")")
        } + mapOf(
            "appVersion" to buildInfoManager.appVersion,
            "platform" to deviceInfoManager.deviceType.toString(),
            "deviceModel" to deviceInfoManager.deviceModel,
            "osVersion" to deviceInfoManager.osVersion,
            "namespace" to attrsManager.namespace.toString(),
            "environment" to settings.environment.toString(),
            "userId" to user.userId,
            "abGroup" to user.abGroup.toString(),
            "pageType" to pageContainer.page?.pageType,
        )
        return TraceEntity(
            name = trace.key,
            obj = objectType?.let { TraceEntity.Obj(it.type.name, null) },
            // a _START and _END pair is one interval metric: the time between the two marks
            metrics = trace.metrics.filter { !it.isEnd() }.sorted().map { metric ->
                val end = trace.metrics.firstOrNull { it.isEnd() && it.getMetricName() == metric.getMetricName() }
                TraceEntity.Metric(metric.getMetricName(), (if (metric.isStart() && end != null) end.value - metric.value else metric.value).toDouble())
            },
            customMetrics = trace.customMetrics.map { TraceEntity.CustomMetric(it.metric, it.name, it.value) },
            attributes = attributes,
        )
    }
}
