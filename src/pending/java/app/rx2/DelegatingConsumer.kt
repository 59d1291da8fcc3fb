package app.rx2

import od.g_2

/**
 * Adapts a Kotlin function to the g_2 consumer interface.
 */
class DelegatingConsumer<T>(
  private val onFirst: (T) -> Unit,
) : g_2<T> {

  override fun accept(value: T) {
    onFirst.invoke(value)
  }
}
