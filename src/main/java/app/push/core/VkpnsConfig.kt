package app.push.core

import android.app.Application
import com.vk.push.common.AppInfo
import com.vk.push.common.HostInfoProvider
import com.vk.push.common.Logger
import com.vk.push.common.analytics.AnalyticsCallback
import com.vk.push.core.ipc.RuStore

/**
 * @property testModeEnabled - boolean value indicating whether the test mode is enabled.
 * */
internal data class VkpnsConfig(
    val application: Application,
    val projectId: String,
    val innerAnalyticsCallback: AnalyticsCallback,
    val externalAnalyticsCallback: AnalyticsCallback?,
    val logger: Logger,
    val additionalAuthProviders: List<AppInfo> = emptyList(),
    val additionalPushProviders: List<AppInfo> = emptyList(),
    val hostInfoProvider: HostInfoProvider? = null,
    val topicHostInfoProvider: HostInfoProvider? = null,
    val default: AppInfo = RuStore.appInfo,
    val providers: List<AppInfo>,
    val testModeEnabled: Boolean,
)
