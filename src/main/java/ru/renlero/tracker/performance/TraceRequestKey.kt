package ru.renlero.tracker.performance

import okhttp3.Request

/**
 * Uses the key from a TraceRequestKey tag when present, otherwise the full URL.
 */
fun Request.traceKey(): String =
    tag(TraceRequestKey::class.java)?.key ?: url.toString()


/**
 * The tag that names the trace of a request; without it the trace is named by the request's URL.
 */
data class TraceRequestKey(val key: String)
