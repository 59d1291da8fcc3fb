/*
 * Keeps an id-and-request pair only when the request holds at least one coordinate.
 */
package app.tracking.ping

import ru.renlero.flex.tracking.location.data.model.PingRequest

internal object HasCoordinatesPredicate : (Pair<List<String>, PingRequest>) -> Boolean {

    override fun invoke(pair: Pair<List<String>, PingRequest>): Boolean {
        return pair.second.coordinates.isNotEmpty()
    }
}
