/*
 * Same retry policy for completables: each error from retryWhen goes to Retry424DelayPicker, whose
 * one-second tick after a 424 resubscribes and whose error ends retrying.
 */
package app.selfemployed.api

import io.reactivex.Flowable

internal object ErrorRetryWhenB : (Flowable<Throwable>) -> Flowable<*> {

    override operator fun invoke(errors: Flowable<Throwable>): Flowable<*> {
        // Retry424DelayPicker decides for each error.
        return errors.flatMap({ Retry424DelayPicker(it) }, false,
                Flowable.bufferSize(), Flowable.bufferSize())
    }
}
