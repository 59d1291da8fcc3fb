package app.selfemployed.api

import app.flex.taskrx.KindedQuantityMapper
import io.reactivex.Flowable

internal object ErrorRetryWhenB : (Flowable<Throwable>) -> Flowable<*> {

    override operator fun invoke(errors: Flowable<Throwable>): Flowable<*> {
        // Retry424DelayPicker decides for each error, wrapped as KindedQuantityMapper of kind 1.
        return errors.flatMap(KindedQuantityMapper(1, Retry424DelayPicker), false,
                Flowable.bufferSize(), Flowable.bufferSize())
    }
}
