package app.task.data

import ru.renlero.flex.common.data.dbmodel.jalratro.JalratroTaskDb
import ru.renlero.flex.common.domain.model.base.BaseDbTask

class ListMapAdapter(
    private val wrapped: JalratroTaskListMapper
) : io.reactivex.functions.Function<List<JalratroTaskDb>, List<BaseDbTask>> {
    /**
     * Exposes JalratroTaskListMapper through apply so it can be used wherever this interface is
     * expected.
     */
    override fun apply(t: List<JalratroTaskDb>): List<BaseDbTask> {
        return wrapped(t)
    }
}
