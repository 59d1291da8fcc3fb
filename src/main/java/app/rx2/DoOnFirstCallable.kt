package app.rx2

import io.reactivex.Flowable
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

class DoOnFirstCallable<T : Any>(
  private val source: Flowable<T>,
  private val consumer: Consumer<T>,
) : Callable<Flowable<T>> {

  /**
   * Each call builds a fresh flag, so every returned source delivers its own first item.
   */
  override fun call(): Flowable<T> {
    // Shared by all items of one subscription, so the consumer gets only the first one.
    val flag = AtomicBoolean(true)
    val doOnce = OnceConsumer(flag, consumer)
    val action = Functions.EMPTY_ACTION

    return source.doOnNext(DelegatingConsumer(doOnce))
  }
}
