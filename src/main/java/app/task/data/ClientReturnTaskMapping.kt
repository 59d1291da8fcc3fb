/*
 * A function wrapper that converts a stored client return task into its domain model by delegating
 * to the injected mapper, with no logic of its own.
 */
package app.task.data

import app.clientreturn.mapping.ClientReturnTaskMapper
import ru.renlero.flex.common.data.dbmodel.clientreturn.ClientReturnTaskDb
import ru.renlero.flex.common.domain.model.clientreturn.ClientReturnTask

class ClientReturnTaskMapping(private val mapper: ClientReturnTaskMapper) : (ClientReturnTaskDb) -> ClientReturnTask {
    override fun invoke(t: ClientReturnTaskDb): ClientReturnTask = mapper.map(t)
}
