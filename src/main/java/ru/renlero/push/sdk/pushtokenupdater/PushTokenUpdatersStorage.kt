/*
 * Holds the registered token updaters in insertion order. It also declares an init step that
 * subclasses finish by calling the callback, and the composite updater runs init before its first
 * fan-out.
 */
package ru.renlero.push.sdk.pushtokenupdater

import ru.renlero.push.sdk.Logger

abstract class PushTokenUpdatersStorage {

    private val _updaters = mutableListOf<PushTokenUpdater>()

    abstract fun init(initializeCallback: InitializeCallback)

    fun addUpdater(updater: PushTokenUpdater) {
        _updaters += updater
        Logger.log("${updater::class.java.simpleName} added.")
    }

    fun interface InitializeCallback {
        fun onInitialized()
    }

    /**
     * Read-only view of the backing list, so later addUpdater calls show through it.
     */
    val updaters: List<PushTokenUpdater>
        get() = _updaters
}
