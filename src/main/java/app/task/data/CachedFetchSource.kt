package app.task.data

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference
import org.reactivestreams.Publisher
import ru.renlero.flex.common.domain.model.ResultState

abstract class CachedFetchSource {

    /**
     * Combines stored data with a network fetch that persists its result. Both sources are
     * subscribed on the io scheduler.
     */
    fun fetchWithCache(
        databaseFlowable: Flowable<List<Any?>>,
        netMaybeWithPersist: Maybe<Any?>
    ): Flowable<*> {
        // Holds the first item of the latest stored list, or null when that list was empty.
        val cachedData = AtomicReference<Any?>()
        val successProcessor = io.reactivex.processors.PublishProcessor.create<ResultState<Any?>>()
        // publish().refCount(2) lets both branches below share one database subscription, so the
        // query is not subscribed twice: it starts once both are subscribed and stays while either is.
        val sharedDatabase = databaseFlowable
            .doOnNext { cachedData.set(it.firstOrNull()) }
            .subscribeOn(Schedulers.io())
            .publish()
            .refCount(2)
        val network = netMaybeWithPersist.subscribeOn(Schedulers.io())
        // Without stored data only the network result is loaded, otherwise the stored item is shown as loading first
        val firstEmission = sharedDatabase.take(1).flatMap { list ->
            if (list.isEmpty()) {
                buildCachedFlowable(this, network, cachedData)
            } else {
                loadingThen(ResultState.Loading(list.first()), buildCachedFlowable(this, network, cachedData))
            }
        }
        // Stored items are emitted as success before the processor's results
        val laterEmissions = sharedDatabase.skip(1).flatMap { list ->
            var result: Flowable<out Any?> = successProcessor
            if (list.isNotEmpty()) {
                result = loadingThen(ResultState.Success(list.first()), result)
            }
            result
        }
        val merged = Flowable.merge(firstEmission, laterEmissions)
        return merged.onErrorResumeNext(FetchResultHandler(this, cachedData, successProcessor))
    }

    /** An error of the whole stream ends it with the error and the last stored item. */
    fun processError(state: ResultState<*>, processor: io.reactivex.processors.PublishProcessor<*>): Publisher<Any?> {
        processor.onComplete()
        return Flowable.just(state)
    }

    companion object {

        @JvmStatic
        fun buildCachedFlowable(
            source: CachedFetchSource,
            networkMaybe: Maybe<Any?>,
            cachedData: AtomicReference<Any?>
        ): Flowable<Any?> {
            val networkFlowable: Flowable<Any?> = networkMaybe.toFlowable()
                .flatMap { NetworkResultMapper.INSTANCE.invoke(it) as Publisher<Any?> }
            val fallback = CachedDataFallback(cachedData)
            return networkFlowable.onErrorResumeNext { t: Throwable -> fallback.invoke(t) }
        }

        @JvmStatic
        fun loadingThen(state: ResultState<*>, flowable: Flowable<out Any?>): Flowable<Any?> {
            // The state is always emitted first. The flowable is subscribed only after the state
            // completes.
            return Flowable.concat(Flowable.just<Any?>(state), flowable)
        }
    }
}
