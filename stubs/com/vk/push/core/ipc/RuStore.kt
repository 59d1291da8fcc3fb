package com.vk.push.core.ipc

import com.vk.push.common.AppInfo

/**
 * Stand-in for the VK push client's core (not served here): the RuStore app, the push host the
 * client asks by default. Its signing key is not known here.
 */
object RuStore {
    val appInfo = AppInfo(packageName = "ru.vk.store", pubKey = "")
}
