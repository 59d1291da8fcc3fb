package app.task.data

import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.atomic.AtomicReference
import org.reactivestreams.Publisher
import ru.renlero.flex.common.domain.model.ResultState

/** Turns an error of a cached fetch into its last state: the error with the last stored item. */
class FetchResultHandler(
    private val owner: CachedFetchSource,
    private val cachedData: AtomicReference<Any?>,
    private val processor: PublishProcessor<ResultState<Any?>>
) : Function<Throwable, Publisher<Any?>> {
    override fun apply(error: Throwable): Publisher<Any?> = owner.processError(ResultState.Error(error, cachedData.get()), processor)
}

/** A network result is saved to the store, so the stored stream shows it; the network itself emits nothing. */
class NetworkResultMapper {
    operator fun invoke(result: Any?): Publisher<Any?> = Flowable.empty()

    companion object {
        @JvmField
        val INSTANCE = NetworkResultMapper()
    }
}

/** A failed network fetch shows the error with the last stored item. */
class CachedDataFallback(private val cachedData: AtomicReference<Any?>) : (Throwable) -> Flowable<Any?> {
    override fun invoke(error: Throwable): Flowable<Any?> = Flowable.just(ResultState.Error(error, cachedData.get()))
}
