package ru.renlero.tracker.performance

import okhttp3.Request

/**
 * Uses the key from a TraceRequestKey tag when present, otherwise the full URL.
 */
fun Request.traceKey(): String =
    tag(TraceRequestKey::class.java)?.key ?: url.toString()
