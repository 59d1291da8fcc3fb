/*
 * Turns the retryWhen error stream into retry signals: each error goes to Retry424DelaySelector,
 * so an HTTP 424 resubscribes after one second and any other error ends the stream.
 */
package app.selfemployed.api

import io.reactivex.Flowable

internal object ErrorRetryWhenA : (Flowable<Throwable>) -> Flowable<*> {

    override operator fun invoke(errors: Flowable<Throwable>): Flowable<*> {
        // Retry424DelaySelector decides for each error.
        return errors.flatMap(
                { Retry424DelaySelector(it) }, false,
                Flowable.bufferSize(),
                Flowable.bufferSize())
    }
}
