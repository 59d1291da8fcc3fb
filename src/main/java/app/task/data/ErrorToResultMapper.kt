/*
 * Turns an Rx error into a ResultState.Error holding the cached data current at that moment, then
 * hands it and the processor to the owner's processError.
 */
package app.task.data

import io.reactivex.processors.PublishProcessor
import io.reactivex.functions.Function
import ru.renlero.flex.common.domain.model.ResultState
import java.util.concurrent.atomic.AtomicReference

private class ErrorToResultMapper(
    private val owner: CachedFetchSource,
    private val cachedData: AtomicReference<Any?>,
    private val processor: PublishProcessor<Any?>
) : Function<Throwable, Any?> {

    /**
     * The cached value is read at failure time, not at construction time, so later updates to the
     * reference are seen.
     */
    override fun apply(error: Throwable): Any? =
        owner.processError(
            ResultState.Error(error, cachedData.get()),
            processor
        )
}
