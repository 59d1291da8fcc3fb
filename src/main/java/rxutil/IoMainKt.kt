package rxutil

import app.rx2.ioMain
import app.scheduling.SchedulersComponent

/*
 * The task screen schedules the task list interactor's RxJava 3 streams with these: work on io,
 * results on main, handed on as RxJava 2 for the presenter's own operators.
 */

fun io.reactivex.rxjava3.core.Completable.completableIoMain(schedulersFactory: SchedulersComponent): io.reactivex.Completable =
    ioMain(schedulersFactory)

fun <T : Any> io.reactivex.rxjava3.core.Single<T>.singleIoMain(schedulersFactory: SchedulersComponent): io.reactivex.Single<T> =
    ioMain(schedulersFactory)

fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.observableIoMain(schedulersFactory: SchedulersComponent): io.reactivex.Observable<T> =
    ioMain(schedulersFactory)

fun io.reactivex.Completable.completableIoMain(schedulersFactory: SchedulersComponent): io.reactivex.Completable =
    ioMain(schedulersFactory)
