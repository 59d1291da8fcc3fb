package app.selfemployed.api

import app.db.tasks.Function1Mapper
import id.f_2

internal object ErrorRetryWhenC : (f_2<Throwable>) -> f_2<*> {

    override operator fun invoke(errors: f_2<Throwable>): f_2<*> {
        // Retry424DelayChooser decides for each error, routed through Function1Mapper of kind 2.
        return errors.g(Function1Mapper(2, Retry424DelayChooser),
                f_2.a, f_2.a)
    }
}
