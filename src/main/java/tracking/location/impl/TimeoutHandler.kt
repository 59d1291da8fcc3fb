/*
 * Turns the timer tick into a failure Result carrying GetLocationException and logs it as a
 * warning under the repository's tag; timeoutMs 3000 gives "Request location 3000 ms timeout
 * expired".
 */
package tracking.location.impl

import android.location.Location
import extensions.tagOf
import ru.renlero.flex.tracking.location.domain.model.GetLocationException
import timber.log.Timber

class TimeoutHandler(private val timeoutMs: Long, private val repository: LocationRepository) : (Long) -> Result<Location> {

    override fun invoke(it: Long): Result<Location> {
        val ex = GetLocationException("Request location $timeoutMs ms timeout expired")
        val log = Timber.Forest
        log.tag(tagOf(repository))
        log.w(ex)
        return Result.failure(ex)
    }

}
