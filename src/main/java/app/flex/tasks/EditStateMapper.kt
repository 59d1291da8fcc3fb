package app.flex.tasks

import ru.renlero.flex.common.domain.model.EditTaskState

class EditStateMapper(
        val branch: Int,
        val function: (Any?) -> Any?
) : io.reactivex.functions.Function<Any?, Any?> {

    /**
     * Branch 0 expects io.reactivex.CompletableSource and any other branch EditTaskState. A mismatch throws
     * ClassCastException.
     */
    override fun apply(value: Any): Any? {
        return when (branch) {
            0 -> function.invoke(value) as io.reactivex.CompletableSource
            else -> function.invoke(value) as EditTaskState
        }
    }
}
