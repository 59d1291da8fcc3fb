package ru.renlero.push.sdk.util

import android.os.DeadSystemException

import logging.TimberLogger

internal fun Throwable.isDeadSystem(): Boolean {
    // Walks the whole cause chain, so a DeadSystemException wrapped in other exceptions still
    // matches.
    return this is DeadSystemException || (cause?.isDeadSystem() ?: false)
}

/**
 * Runs [action]; a failure caused by a dead system is logged and swallowed, any other failure is rethrown
 * @param action - system call
 */
internal fun safeSystemCall(action: () -> Unit) {
    runCatching(action).onFailure {
        if (it.isDeadSystem()) {
            // The failure ends here, and the caller continues as if action had succeeded.
            TimberLogger.debug("Dead system raise", it)
        } else {
            throw it
        }
    }
}
