/*
 * Contract for a debuggable flag that callers can read, set, and observe through change listeners.
 */
package ru.renlero.tracker.debug

interface DebuggableStorage {

    fun addDebuggableChangeListener(listener: (Boolean) -> Unit)

    fun isDebuggable(): Boolean

    fun setDebuggable(value: Boolean)
}
