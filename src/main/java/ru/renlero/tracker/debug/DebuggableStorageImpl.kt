/*
 * Holds the debuggable flag in memory and notifies every registered listener only when a set call
 * changes the value. Listeners run before the field is updated, so a listener that reads
 * isDebuggable sees the old value.
 */
package ru.renlero.tracker.debug

internal class DebuggableStorageImpl : DebuggableStorage {

    @Volatile
    private var isDebuggable = false
    private val listeners = mutableSetOf<(Boolean) -> Unit>()

    override fun addDebuggableChangeListener(listener: (Boolean) -> Unit) {
        listeners.add(listener)
    }

    override fun setDebuggable(value: Boolean) {
        if (value != isDebuggable) listeners.forEach { it.invoke(value) }
        isDebuggable = value
    }

    override fun isDebuggable(): Boolean = isDebuggable
}
