package app.rx2

import app.scheduling.SchedulersComponent
import io.reactivex.rxjava3.core.BackpressureStrategy

/*
 * The task list interactor hands out RxJava 3 streams; the screens that schedule them with ioMain
 * go on in RxJava 2, so ioMain hands each stream on through its Reactive Streams publisher.
 */

fun io.reactivex.rxjava3.core.Completable.ioMain(schedulersFactory: SchedulersComponent): io.reactivex.Completable =
    io.reactivex.Completable.fromPublisher(toFlowable<Any>()).ioMain(schedulersFactory)

fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.ioMain(schedulersFactory: SchedulersComponent): io.reactivex.Observable<T> =
    io.reactivex.Observable.fromPublisher(toFlowable(BackpressureStrategy.BUFFER)).ioMain(schedulersFactory)

fun <T : Any> io.reactivex.rxjava3.core.Flowable<T>.ioMain(schedulersFactory: SchedulersComponent): io.reactivex.Flowable<T> =
    io.reactivex.Flowable.fromPublisher(this).ioMain(schedulersFactory)

fun <T : Any> io.reactivex.rxjava3.core.Single<T>.ioMain(schedulersFactory: SchedulersComponent): io.reactivex.Single<T> =
    io.reactivex.Single.fromPublisher(toFlowable()).ioMain(schedulersFactory)
