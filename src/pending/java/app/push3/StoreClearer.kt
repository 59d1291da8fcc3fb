/*
 * Empties a mutable preferences object when it is used as a suspend edit function.
 */
package app.push3

import app.preferences.MutablePreferences

internal class StoreClearer : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(receiver: MutablePreferences) {
        // This mutability check runs before the map is touched.
        receiver.checkMutable()
        receiver.map.clear()
    }
}
