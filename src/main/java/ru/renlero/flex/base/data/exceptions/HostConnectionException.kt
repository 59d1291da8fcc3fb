/*
 * A checked exception wrapping an optional source cause that also implements UnreportedException.
 */
package ru.renlero.flex.base.data.exceptions

import ru.renlero.flex.base.data.error.UnreportedException

class HostConnectionException(sourceException: Throwable? = null) : Exception(sourceException), UnreportedException
