package com.vk.push.core.network.data.source

import com.vk.push.common.HostInfoProvider
import okhttp3.OkHttpClient

/**
 * Stand-in for the VK push client's core (not served here): the push server's master host
 * requests, made with [client] on the host [hostInfoProvider] names.
 */
class MasterHostApi(val client: OkHttpClient, val hostInfoProvider: HostInfoProvider)
