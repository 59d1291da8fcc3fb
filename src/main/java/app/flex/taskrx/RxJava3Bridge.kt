package app.flex.taskrx

import io.reactivex.BackpressureStrategy

/**
 * The task list's RxJava 3 interactor stands over RxJava 2 repositories: each stream is handed on
 * through its Reactive Streams publisher.
 */
fun <T : Any> io.reactivex.Flowable<T>.toV3(): io.reactivex.rxjava3.core.Flowable<T> =
    io.reactivex.rxjava3.core.Flowable.fromPublisher(this)

fun <T : Any> io.reactivex.Observable<T>.toV3(): io.reactivex.rxjava3.core.Observable<T> =
    io.reactivex.rxjava3.core.Observable.fromPublisher(toFlowable(BackpressureStrategy.BUFFER))

fun <T : Any> io.reactivex.Single<T>.toV3(): io.reactivex.rxjava3.core.Single<T> =
    io.reactivex.rxjava3.core.Single.fromPublisher(toFlowable())

fun io.reactivex.Completable.toV3(): io.reactivex.rxjava3.core.Completable =
    io.reactivex.rxjava3.core.Completable.fromPublisher(toFlowable<Any>())
