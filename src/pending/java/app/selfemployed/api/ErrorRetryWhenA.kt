package app.selfemployed.api

import app.flex.taskrx.RejectPhotoWrapper
import id.f_2

internal object ErrorRetryWhenA : (f_2<Throwable>) -> f_2<*> {

    override operator fun invoke(errors: f_2<Throwable>): f_2<*> {
        // Retry424DelaySelector decides for each error, wrapped as RejectPhotoWrapper of kind 1.
        return errors.g(
                RejectPhotoWrapper(1, Retry424DelaySelector),
                f_2.a,
                f_2.a)
    }
}
