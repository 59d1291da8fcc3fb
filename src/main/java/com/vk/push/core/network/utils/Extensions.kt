/*
 * Builds an OkHttp URL builder preset with a host provider's scheme and host.
 */
package com.vk.push.core.network.utils

import com.vk.push.common.HostInfoProvider
import okhttp3.HttpUrl

internal fun HostInfoProvider.getHostInfoHttpBuilder(): HttpUrl.Builder {
    return HttpUrl.Builder()
        .scheme(this.scheme)
        .host(this.host)
        .apply {
            // A null port leaves OkHttp's default for the scheme, for example 443 for https.
            port?.let { port(it) }
        }
}
