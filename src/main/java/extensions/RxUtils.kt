package extensions

/** Hands an RxJava 3 stream to a presenter written with RxJava 2. */
object RxUtils {

    @JvmStatic
    fun <T : Any> toSingle(single: io.reactivex.rxjava3.core.Single<T>): io.reactivex.Single<T> =
        io.reactivex.Single.fromPublisher(single.toFlowable())
}
