package extensions

import app.rx2.tagOf

/**
 * The log tag of [any] (app.rx2's tagOf), for callers that ask for it as a function.
 */
fun tagOf(any: Any): String = any.tagOf

fun Any.logTag(): String = tagOf
