package app.view

/** The log tag of an object: its class's simple name. */
fun tagFor(owner: Any): String = owner.javaClass.simpleName
