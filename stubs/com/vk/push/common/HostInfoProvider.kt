package com.vk.push.common

/**
 * Stand-in for the VK push client's common library (not served here): the scheme and host the
 * client's requests go to.
 */
interface HostInfoProvider {
    val scheme: String
    val host: String
}
