/*
 * Releases a PermissionRetriever's activity and fragment references when the observed owner is
 * destroyed, and dismisses and forgets every shown permission dialog when the owner pauses.
 */
package ru.renlero.flex.selfreg.base.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.permissions.PermissionRetriever

/**
 * Очищает зависимые объекты при смерти владельца жизненного цикла
 */
class PermissionRetrieverLifecycleObserver(private val retriever: PermissionRetriever) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        retriever.activity = null
        retriever.fragment = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // shownDialogs is reached through the class rather than the instance, so this dismisses
        // dialogs shown by any retriever, not only this one.
        PermissionRetriever.shownDialogs.values.forEach { it.dismiss() }
        PermissionRetriever.shownDialogs.clear()
    }
}
