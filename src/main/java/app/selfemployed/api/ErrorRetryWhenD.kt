/*
 * flatMap routes each upstream error through Retry424DelayResolver; a 424 yields a one-second tick
 * that resubscribes, while any other error terminates downstream.
 */
package app.selfemployed.api

import app.db.tasks.Function1MultiMapper
import io.reactivex.Flowable

internal object ErrorRetryWhenD : (Flowable<Throwable>) -> Flowable<*> {

    override operator fun invoke(errors: Flowable<Throwable>): Flowable<*> {
        return errors.flatMap({ Retry424DelayResolver(it) }, false,
                Flowable.bufferSize(), Flowable.bufferSize())
    }
}
