package ext

import app.rx2.applySchedulers
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * A completable as a flowable that emits nothing and completes with it, on the default schedulers:
 * the work on the io scheduler, the result on the main thread.
 */
fun Completable.toDefaultFlowable(): Flowable<Unit> = applySchedulers().toFlowable()
