package app.tasks

import android.location.Location
import app.flex.tasks.FileCleanupAction
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

/**
 * The delay is fixed at two seconds and does not depend on the location result.
 */
object LastLocationTimeout : (Result<Location?>) -> Any {
    override fun invoke(location: Result<Location?>): Any {
        // A failed location lookup continues with a null location
        return Completable.timer(2, TimeUnit.SECONDS).doOnComplete(FileCleanupAction(location.getOrNull(), 1))
    }
}
