package app.flex.tasks

import ru.renlero.flex.common.domain.model.EditTaskState

class EditStateMapper(
        val branch: Int,
        val function: (Any?) -> Any?
) : od.o_2<Any?, Any?> {

    /**
     * Branch 0 expects id.d_2 and any other branch EditTaskState. A mismatch throws
     * ClassCastException.
     */
    override fun apply(value: Any?): Any? {
        return when (branch) {
            0 -> function.invoke(value) as id.d_2
            else -> function.invoke(value) as EditTaskState
        }
    }
}
