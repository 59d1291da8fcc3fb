/*
 * Turns the single onStateChanged callback of LifecycleEventObserver into one overridable method
 * per lifecycle event, so an implementer overrides only the events it needs. onStateChanged uses
 * with(LifecycleDispatch) to bring the dispatchEvent extension into scope and calls it on this
 * observer. dispatchEvent then picks the callback with a when over the event. Every per-event
 * method has an empty default body, so any event that is not overridden does nothing.
 */
package ru.renlero.flex.base.presentation.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

interface LifecycleCallbacks : LifecycleEventObserver {
    /**
     * Inside with, this observer is the receiver of dispatchEvent, so the overridden callbacks of
     * the implementing class are the ones invoked.
     */
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) = with(LifecycleDispatch) { dispatchEvent(owner, event) }

    fun onCreate(owner: LifecycleOwner) {}

    fun onDestroy(owner: LifecycleOwner) {}

    fun onPause(owner: LifecycleOwner) {}

    fun onResume(owner: LifecycleOwner) {}

    fun onStart(owner: LifecycleOwner) {}

    fun onStop(owner: LifecycleOwner) {}

    /** An event delivered as ON_ANY. */
    fun onSourceStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}

    object LifecycleDispatch {
        // Routes a lifecycle event to the matching callback.
        fun LifecycleCallbacks.dispatchEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
            // Each of the six standard events calls exactly one method with the owner. ON_ANY
            // instead goes to onSourceStateChanged, which also receives the event itself.
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    onCreate(owner)
                }
                Lifecycle.Event.ON_START -> {
                    onStart(owner)
                }
                Lifecycle.Event.ON_RESUME -> {
                    onResume(owner)
                }
                Lifecycle.Event.ON_PAUSE -> {
                    onPause(owner)
                }
                Lifecycle.Event.ON_STOP -> {
                    onStop(owner)
                }
                Lifecycle.Event.ON_DESTROY -> {
                    onDestroy(owner)
                }
                Lifecycle.Event.ON_ANY -> {
                    onSourceStateChanged(owner, event)
                }
                else -> {}
            }
        }

        fun onAnyEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        }
    }
}
