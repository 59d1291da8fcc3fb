package ru.renlero.flex.base.data.exceptions

import ru.renlero.flex.base.data.error.UnreportedException

/**
 * Implements UnreportedException; the optional cause keeps the underlying failure.
 */
class HostConnectionException(cause: Throwable? = null) : Exception(cause), UnreportedException
