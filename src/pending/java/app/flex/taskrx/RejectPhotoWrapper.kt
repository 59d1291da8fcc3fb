package app.flex.taskrx

import result.DataResult
import ru.renlero.flex.taskcomplete.data.worker.SellerRejectPhotoSendWorker

class RejectPhotoWrapper(
    val kind: Int,
    val mapper: Function1<*, *>
) : io.reactivex.functions.Function<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any? {
        val function = mapper as (Any?) -> Any?
        return when (kind) {
            // Kind 0 expects io.reactivex.CompletableSource and kind 1 a DataResult. Kind 2 defers to
            // SellerRejectPhotoSendWorker, and any other kind expects a List.
            0 -> function(value) as io.reactivex.CompletableSource?
            1 -> function(value) as DataResult?
            2 -> SellerRejectPhotoSendWorker.applyRejectMapper(value, mapper)
            else -> function(value) as List<*>?
        }
    }
}
