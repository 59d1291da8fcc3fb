/*
 * Builds one event's JSON body with org.json; Moshi first turns the namespace, page, object and
 * widget into plain values. EventManagerImpl stores the result as text.
 */
package ru.renlero.tracker.sendEvent

import com.squareup.moshi.Moshi
import org.json.JSONObject
import ru.renlero.tracker.attributes.BuildInfoManager
import ru.renlero.tracker.attributes.DeviceInfoManager
import ru.renlero.tracker.attributes.TrackerAttrsManager
import ru.renlero.tracker.model.EventEntity
import ru.renlero.tracker.performance.UserDataController

/**
 * Makes the JSON body of an event: the event's own fields, and the app, device and user it comes
 * from.
 */
internal class EventMapper(
    private val moshi: Moshi,
    private val attrsManager: TrackerAttrsManager,
    private val deviceInfoManager: DeviceInfoManager,
    private val buildInfoManager: BuildInfoManager,
    private val userDataController: UserDataController,
) {

    /**
     * User data is read once per call, so all user fields come from one snapshot.
     */
    fun map(event: EventEntity): JSONObject {
        val userData = userDataController.getUserData()
        return JSONObject().apply {
            put("uuid", event.uuid)
            put("action_type", event.actionType.type)
            // The Namespace enum is written as its Moshi JSON value.
            put("namespace", moshi.adapter(Namespace::class.java).toJsonValue(event.namespace))
            put("timestamp", event.timestamp)
            // toJsonValue gives a Map for a class, which is wrapped as a nested object; optional
            // parts are written only when present, so absent ones have no key.
            event.page?.let { put("page", JSONObject(moshi.adapter(Page::class.java).toJsonValue(it) as Map<*, *>)) }
            event.obj?.let { put("object", JSONObject(moshi.adapter(EventEntity.Obj::class.java).toJsonValue(it) as Map<*, *>)) }
            event.widget?.let { put("widget", JSONObject(moshi.adapter(EventEntity.Widget::class.java).toJsonValue(it) as Map<*, *>)) }
            // Properties and custom data are copied from their maps into nested objects.
            event.properties?.let { put("properties", JSONObject(it.values)) }
            event.custom?.let { put("custom", JSONObject(it.data)) }
            // From here on, the fields come from the managers at call time, not from the event; a
            // null value leaves that key out, as org.json's put removes it.
            put("app_version", buildInfoManager.appVersion)
            put("build_number", buildInfoManager.buildNumber)
            put("platform_store", attrsManager.platformStore)
            put("install_id", attrsManager.installId)
            put("test_id", attrsManager.testId)
            put("theme", attrsManager.theme)
            put("device_type", deviceInfoManager.deviceType.type)
            put("device_model", deviceInfoManager.deviceModel)
            put("os_version", deviceInfoManager.osVersion)
            // These user fields come from the snapshot read at the top.
            put("user_id", userData.userId)
            put("ab_group", userData.abGroup)
            put("region_id", userData.regionId)
            put("company_id", userData.companyId)
        }
    }
}
