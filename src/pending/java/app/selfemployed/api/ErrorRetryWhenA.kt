package app.selfemployed.api

import app.flex.taskrx.RejectPhotoWrapper
import io.reactivex.Flowable

internal object ErrorRetryWhenA : (Flowable<Throwable>) -> Flowable<*> {

    override operator fun invoke(errors: Flowable<Throwable>): Flowable<*> {
        // Retry424DelaySelector decides for each error, wrapped as RejectPhotoWrapper of kind 1.
        return errors.flatMap(
                RejectPhotoWrapper(1, Retry424DelaySelector), false,
                Flowable.bufferSize(),
                Flowable.bufferSize())
    }
}
