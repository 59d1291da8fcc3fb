/*
 * Wraps a lambda as an RxJava Consumer. Selector 0 calls it directly, and any other value passes
 * the item and lambda to CarInfoFragment.invokeOnCallbackFirst.
 */
package app.db.tasks

import io.reactivex.functions.Consumer
import ru.renlero.flex.vehicle.presentation.info.CarInfoFragment

class ConsumerRouter(val selector: Int, val function: (Any?) -> Unit) : Consumer<Any?> {
  override fun accept(t: Any?) {
    when (selector) {
      0 -> function.invoke(t)
      else -> CarInfoFragment.invokeOnCallbackFirst(t, function)
    }
  }
}
