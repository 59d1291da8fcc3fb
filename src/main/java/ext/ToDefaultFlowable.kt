package ext

import io.reactivex.Completable
import io.reactivex.Flowable

/** A completable as a flowable that emits nothing and completes with it. */
fun Completable.toDefaultFlowable(): Flowable<Unit> = toFlowable()
