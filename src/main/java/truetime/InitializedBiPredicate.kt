/*
 * Ignores both values and returns isInitialized() for the manager's current preferences.
 */
package truetime

class InitializedBiPredicate(
    private val receiver: TrueTimeManager
) : (Long, Long) -> Boolean {

    override fun invoke(p1: Long, p2: Long) = receiver.isInitialized()
}
