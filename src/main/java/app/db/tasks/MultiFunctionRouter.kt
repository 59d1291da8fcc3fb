/*
 * Adapts a Kotlin lambda to an RxJava Function and casts its result by selector: 0 TaskEntity, 1
 * Unit, 2 CompletableSource, 3 Publisher, any other value PvzDetailQuantityData.
 */
package app.db.tasks

import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.common.domain.model.PvzDetailQuantityData
import org.reactivestreams.Publisher

class MultiFunctionRouter(val selector: Int, val function: (Any?) -> Any?) : Function<Any?, Any?> {
  override fun apply(t: Any): Any? {
    return when (selector) {
      // Each cast is to a nullable type, so a null result passes through, while a non-null result
      // of another type throws ClassCastException.
      0 -> function.invoke(t) as TaskEntity?
      1 -> function.invoke(t) as Unit?
      2 -> function.invoke(t) as CompletableSource?
      3 -> function.invoke(t) as Publisher<*>?
      else -> function.invoke(t) as PvzDetailQuantityData?
    }
  }
}
