package app.rx2

import io.reactivex.Single

/** The value as a one-item Single: [toJustSingle] under the name its callers use. */
fun <T : Any> T.justSingle(): Single<T> = toJustSingle()
