/*
 * Once start is called, each debuggable-flag change reported by DebuggableStorage is passed on to
 * TrackerLogger.setDebuggable.
 */
package ru.renlero.tracker.debug

import ru.renlero.tracker.network.TrackerLogger

internal class DebuggableListener(
    private val debuggableStorage: DebuggableStorage,
    private val trackerLogger: TrackerLogger,
) {

    fun start() = debuggableStorage.addDebuggableChangeListener { trackerLogger.setDebuggable(it) }
}
