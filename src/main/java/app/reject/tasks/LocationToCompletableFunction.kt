package app.reject.tasks

import android.location.Location
import io.reactivex.Completable
import io.reactivex.functions.Function

/** The debug cancellation sends nothing: a location fetched, or not, just lets the chain go on. */
object LocationToCompletableFunction : Function<Result<Location>, Completable> {
    override fun apply(location: Result<Location>): Completable = Completable.complete()
}
