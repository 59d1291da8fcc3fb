/*
 * Supplies a fixed HTTPS scheme and host name through the HostInfoProvider contract.
 */
package com.vk.push.core.network

import com.vk.push.common.HostInfoProvider

internal class PusherHostProvider : HostInfoProvider {

    override val scheme: String
        get() = "https"

    override val host: String
        get() = "push.host.example"
}
