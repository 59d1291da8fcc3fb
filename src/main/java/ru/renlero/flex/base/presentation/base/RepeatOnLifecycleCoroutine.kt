package ru.renlero.flex.base.presentation.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs block each time the lifecycle reaches state, cancels it when the lifecycle drops below, and
 * returns once destroyed.
 */
public suspend fun LifecycleOwner.repeatOnLifecycleCoroutine(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
    lifecycle.repeatOnLifecycle(state, block)
}
