/*
 * Adapts the owner's checkFetched to a list-to-list function and returns its result unchanged.
 */
package app.task.data

private class CheckFetchedFunction(
    private val receiver: TaskRepositoryImpl
) : (List<Any?>) -> List<Any?> {

    override fun invoke(t: List<Any?>): List<Any?> = receiver.checkFetched(t)
}
