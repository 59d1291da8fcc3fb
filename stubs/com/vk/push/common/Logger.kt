package com.vk.push.common

/**
 * Stand-in for the VK push client's common library (not served here): the client's log, of which
 * the app's code only derives tagged child logs.
 */
interface Logger {
    fun createLogger(tag: String): Logger
}
