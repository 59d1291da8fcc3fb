package app.db.tasks

import id.d_2
import od.o_2
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.common.domain.model.PvzDetailQuantityData
import reactive.streams.a_2

class MultiFunctionRouter(val selector: Int, val function: (Any?) -> Any?) : o_2<Any?, Any?> {
  override fun apply(t: Any?): Any? {
    // Selectors 0 to 3 each pick a cast. Any other value, negatives included, casts to
    // PvzDetailQuantityData, and null passes every cast.
    return when (selector) {
      0 -> function.invoke(t) as TaskEntity?
      1 -> function.invoke(t) as Unit?
      2 -> function.invoke(t) as d_2<*>?
      3 -> function.invoke(t) as a_2<*>?
      else -> function.invoke(t) as PvzDetailQuantityData?
    }
  }
}
