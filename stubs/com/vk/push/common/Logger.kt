package com.vk.push.common

import android.util.Log

/**
 * Stand-in for the VK push client's common library (not served here): the client's log, of which
 * the app's code derives tagged child logs and writes lines to Android's log.
 */
interface Logger {
    fun createLogger(tag: String): Logger

    fun info(message: String) {
        Log.i("VkpnsClientSdk", message)
    }

    fun warn(message: String) {
        Log.w("VkpnsClientSdk", message)
    }

    fun error(message: String, throwable: Throwable? = null) {
        Log.e("VkpnsClientSdk", message, throwable)
    }
}
