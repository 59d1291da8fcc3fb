/*
 * Maps stored client return tasks one by one through the receiver's map and returns a new list in
 * the same order.
 */
package app.task.data

import ru.renlero.flex.common.data.dbmodel.clientreturn.ClientReturnTaskDb
import app.clientreturn.mapping.ClientReturnTaskMapper

class ClientReturnTaskListMapRef(private val receiver: ClientReturnTaskMapper) :
    (List<ClientReturnTaskDb>) -> List<Any?> {

    override fun invoke(tasks: List<ClientReturnTaskDb>): List<Any?> {
        val map = tasks.map(receiver::map)
        return map
    }
}
