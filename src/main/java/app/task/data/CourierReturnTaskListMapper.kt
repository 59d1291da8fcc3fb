/*
 * Maps stored client return tasks one by one through JalratroClientReturnTaskMapper.mapTask,
 * keeping input order, with results typed only as Any.
 */
package app.task.data

import app.data.mapper.JalratroClientReturnTaskMapper
import ru.renlero.flex.common.data.dbmodel.jalratro.clientreturn.JalratroClientReturnTaskDb

internal class CourierReturnTaskListMapper(
    private val courierReturnTaskEntityMapper: JalratroClientReturnTaskMapper
) : (List<JalratroClientReturnTaskDb>) -> List<Any> {
    override fun invoke(tasks: List<JalratroClientReturnTaskDb>): List<Any> {
        return tasks.map { courierReturnTaskEntityMapper.mapTask(it) }
    }
}
