package utils

/** Log tag of the receiver: its class's simple name. */
fun Any.tag(): String = javaClass.simpleName
