package app.rx2

import io.reactivex.Single

/** The value as a one-item Single. */
fun <T : Any> T.justSingle(): Single<T> = Single.just(this)
