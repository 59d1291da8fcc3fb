package app.selfemployed.api

import app.db.tasks.Function1MultiMapper
import id.f_2

internal object ErrorRetryWhenD : (f_2<Throwable>) -> f_2<*> {

    override operator fun invoke(errors: f_2<Throwable>): f_2<*> {
        // Retry424DelayResolver decides for each error, routed through Function1MultiMapper of
        // kind 3.
        return errors.g(Function1MultiMapper(3, Retry424DelayResolver),
                f_2.a, f_2.a)
    }
}
