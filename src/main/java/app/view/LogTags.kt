package app.view

/** The log tag of an object, as [tagFor] gives it. */
fun tagFor(owner: Any): String = owner.tagFor
