package app.error3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher background scopes run on. */
object DispatcherSource {
    fun dispatcher(): CoroutineDispatcher = Dispatchers.IO
}
