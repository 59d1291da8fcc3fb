package app.rx2

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to the Consumer consumer interface.
 */
class DelegatingConsumer<T>(
  private val onFirst: (T) -> Unit,
) : Consumer<T> {

  override fun accept(value: T) {
    onFirst.invoke(value)
  }
}
