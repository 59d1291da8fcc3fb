/*
 * Adapts a Kotlin lambda to an RxJava Function and casts its result by selector: 0 to TaskEntity,
 * 1 to Publisher, any other value to List.
 */
package app.db.tasks

import io.reactivex.functions.Function
import ru.renlero.flex.common.data.entities.TaskEntity
import org.reactivestreams.Publisher

class FunctionRouter(val selector: Int, val function: (Any?) -> Any?) : Function<Any?, Any?> {
  override fun apply(t: Any): Any? {
    return when (selector) {
      0 -> function.invoke(t) as TaskEntity?
      1 -> function.invoke(t) as Publisher<*>?
      else -> function.invoke(t) as List<*>?
    }
  }
}
