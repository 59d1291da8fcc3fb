package ru.renlero.flex.base.presentation.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Suspends until the flow completes, discarding every value.
 */
public suspend fun Flow<Unit>.collectFlowCoroutine() {
    collect()
}
