package suggestions

/** A map provider's address suggestion service, started and stopped with its map. */
interface SuggestionsProvider {

    fun onStart()

    fun onStop()

    fun clear()
}
