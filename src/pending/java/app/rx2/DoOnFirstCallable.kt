package app.rx2

import id.f_2
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import od.g_2
import qd.a_2
import reactive.operators.h_2

class DoOnFirstCallable<T : Any>(
  private val source: f_2<T>,
  private val consumer: g_2<T>,
) : Callable<f_2<T>> {

  /**
   * Each call builds a fresh flag, so every returned source delivers its own first item.
   */
  override fun call(): f_2<T> {
    // Shared by all items of one subscription, so the consumer gets only the first one.
    val flag = AtomicBoolean(true)
    val doOnce = OnceConsumer(flag, consumer)
    val action = a_2.c

    return h_2(source, DelegatingConsumer(doOnce), a_2.d, action)
  }
}
