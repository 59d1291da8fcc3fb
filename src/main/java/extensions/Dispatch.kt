package extensions

import app.rx2.applySchedulers
import io.reactivex.Completable
import io.reactivex.Single

/** A request run off the main thread, its outcome delivered on it. */
fun Completable.dispatch(): Completable = applySchedulers()

/** The same for a single answer, shown once it is loaded. */
fun <T> Single<T>.prepareForLoading(): Single<T> = applySchedulers()
