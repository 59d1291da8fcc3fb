package com.vk.push.common

/**
 * Stand-in for the VK push client's common library (not served here): the scheme, host and
 * port (none: the scheme's default) the client's requests go to.
 */
interface HostInfoProvider {
    val scheme: String
    val host: String
    val port: Int? get() = null
}
