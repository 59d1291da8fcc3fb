/*
 * flatMap sends each upstream error to Retry424DelayChooser; its one-second tick after a 424
 * triggers resubscription, and any other error propagates downstream.
 */
package app.selfemployed.api

import app.db.tasks.Function1Mapper
import io.reactivex.Flowable

internal object ErrorRetryWhenC : (Flowable<Throwable>) -> Flowable<*> {

    override operator fun invoke(errors: Flowable<Throwable>): Flowable<*> {
        return errors.flatMap({ Retry424DelayChooser(it) }, false,
                Flowable.bufferSize(), Flowable.bufferSize())
    }
}
