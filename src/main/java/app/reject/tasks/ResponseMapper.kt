/*
 * Adapts a Kotlin function to an RxJava Function and casts its result by mapperKind: 0 to a
 * preview item, 1 to quantity data, anything else to a ping response.
 */
package app.reject.tasks

import io.reactivex.functions.Function
import ru.renlero.flex.common.domain.model.TaskDetailQuantityData
import ru.renlero.flex.cysavex.domain.model.Preview
import ru.renlero.flex.tracking.location.domain.model.PingResponse

class ResponseMapper(
    val mapperKind: Int,
    val mapper: Function1<Any, Any>
) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        return when (mapperKind) {
            0 -> mapper(value) as Preview.Item
            1 -> mapper(value) as TaskDetailQuantityData
            else -> mapper(value) as PingResponse
        }
    }
}
