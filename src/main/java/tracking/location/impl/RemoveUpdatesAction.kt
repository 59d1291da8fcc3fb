/*
 * Stops the repository's location updates by request id and swallows any exception the stop
 * throws.
 */
package tracking.location.impl

class RemoveUpdatesAction(private val repository: LocationRepository) : () -> Unit {

    override fun invoke() {
        runCatching {
            repository.locationProvider.stopUpdates(repository.locationRequest.id)
        }
    }

}
