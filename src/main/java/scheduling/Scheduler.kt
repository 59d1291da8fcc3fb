package scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The dispatcher of the app's CPU-bound background work: kotlinx's default scheduler, as the app holds it. */
class Scheduler(private val delegate: CoroutineDispatcher = Dispatchers.Default) : CoroutineDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) = delegate.dispatch(context, block)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = delegate.isDispatchNeeded(context)
}
