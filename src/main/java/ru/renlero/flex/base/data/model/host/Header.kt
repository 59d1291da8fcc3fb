/*
 * Collects the HTTP header names and fixed header values used for backend requests. All names
 * except Connection share the x-o3- prefix.
 */
package ru.renlero.flex.base.data.model.host

object Header {
    //region: headers keys
    const val DEVICE_MODEL = "x-o3-device-model"
    const val DEVICE_MANUFACTURER = "x-o3-device-manufacturer"
    const val APP_VERSION = "x-o3-app-version"
    const val APP_VERSION_CODE = "x-o3-version-code"
    const val DEVICE_ID = "x-o3-device-id"
    const val SERVICE_MESH = "x-o3-meshversion"
    const val APP_NAME = "x-o3-app-name"
    const val UPDATE_HASH = "x-o3-update-hash"
    const val CONNECTION_NAME = "Connection"
    //endregion

    //region: headers values
    const val CONNECTION_VALUE = "close"
    const val APP_NAME_VALUE = "flexapp_android"
    /**
     * Format string with two %s slots, so String.format(SERVICE_MESH_VALUE_PATTERN, "a", "b")
     * gives "a:b".
     */
    const val SERVICE_MESH_VALUE_PATTERN = "%s:%s"
    //endregion
}
