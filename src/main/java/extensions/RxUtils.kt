package extensions

import app.rx2.ioMain
import app.rx2.toJustSingle
import app.scheduling.SchedulersComponent

/** Hands an RxJava 3 stream to a presenter written with RxJava 2. */
object RxUtils {

    @JvmStatic
    fun <T : Any> toSingle(single: io.reactivex.rxjava3.core.Single<T>): io.reactivex.Single<T> =
        io.reactivex.Single.fromPublisher(single.toFlowable())

    @JvmStatic
    fun <T : Any> toJustSingle(value: T): io.reactivex.Single<T> = value.toJustSingle()

    /** The request on the io scheduler, its result on the main one. */
    @JvmStatic
    fun <T> withSingleSchedulers(single: io.reactivex.Single<T>, schedulers: SchedulersComponent): io.reactivex.Single<T> =
        single.ioMain(schedulers)

    @JvmStatic
    fun withSchedulers(completable: io.reactivex.Completable, schedulers: SchedulersComponent): io.reactivex.Completable =
        completable.ioMain(schedulers)
}
