package ru.renlero.push.sdk.data

import com.squareup.moshi.JsonClass

/**
 * What the push backend is told about this device: its tokens by service and whether it may show
 * notifications.
 */
@JsonClass(generateAdapter = true)
data class TokenUpdateRequest(
    val deviceId: String,
    val appCode: String,
    val applicationInfo: ApplicationInfo,
    val tokens: Map<String, String>,
    val updateTrigger: String,
    val notificationsEnabled: Boolean,
) {
    @JsonClass(generateAdapter = true)
    data class ApplicationInfo(val name: String, val platform: String, val buildType: String)
}
