/*
 * Runs owner.flexDao.lookup with the stored timeout each time call is invoked; nothing is kept
 * between calls.
 */
package app.tasks

class DelayedLookupCallable(
    private val owner: FlexTaskRepository,
    private val timeout: Long,
) : java.util.concurrent.Callable<Any> {
    override fun call(): Any {
        return owner.flexDao.lookup(timeout)
    }
}
