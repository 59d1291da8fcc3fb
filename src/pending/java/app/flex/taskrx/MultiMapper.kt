/*
 * Applies an untyped Kotlin function and checks its result class by kind. Kind 0 expects a MapMode
 * and kind 1 a DataResult. Kind 2 hands value and function to
 * SellerRejectPhotoSendWorker.applyPhotoMapper, and kind 3 and every other kind expect a List.
 */
package app.flex.taskrx

import result.DataResult
import ru.renlero.flex.taskcomplete.data.worker.SellerRejectPhotoSendWorker
import flex.task.MapMode

class MultiMapper(
    val kind: Int,
    val mapper: Function1<*, *>
) : io.reactivex.functions.Function<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any? {
        val function = mapper as (Any?) -> Any?
        return when (kind) {
            0 -> function(value) as MapMode?
            1 -> function(value) as DataResult?
            2 -> SellerRejectPhotoSendWorker.applyPhotoMapper(value, mapper)
            3 -> function(value) as List<*>?
            else -> function(value) as List<*>?
        }
    }

}
