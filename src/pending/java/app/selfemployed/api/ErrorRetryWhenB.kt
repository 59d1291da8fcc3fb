package app.selfemployed.api

import app.flex.taskrx.KindedQuantityMapper
import id.f_2

internal object ErrorRetryWhenB : (f_2<Throwable>) -> f_2<*> {

    override operator fun invoke(errors: f_2<Throwable>): f_2<*> {
        // Retry424DelayPicker decides for each error, wrapped as KindedQuantityMapper of kind 1.
        return errors.g(KindedQuantityMapper(1, Retry424DelayPicker),
                f_2.a, f_2.a)
    }
}
