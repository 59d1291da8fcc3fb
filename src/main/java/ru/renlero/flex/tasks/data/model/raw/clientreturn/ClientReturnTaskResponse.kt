/*
 * Turns a response wrapping one nullable client-return payload into a TaskEntity by handing that
 * payload to the injected ClientReturnTaskRaw mapper.
 */
package ru.renlero.flex.tasks.data.model.raw.clientreturn

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.entities.TaskEntity

data class ClientReturnTaskResponse(
        val clientReturn: ClientReturnTaskRaw?
) {
    class MapperToClientReturnTaskEntity(
            private val mapperToClientReturnTask: ClientReturnTaskRaw.MapperToClientReturnTaskEntity
    ) : EssentialMapper<ClientReturnTaskResponse, TaskEntity>() {
        override fun applyMap(raw: ClientReturnTaskResponse): TaskEntity {
            // A null clientReturn makes !! throw NullPointerException here; findMissedParams names
            // this same field for nullCheck.
            return mapperToClientReturnTask.apply(raw.clientReturn!!)
        }

        override fun findMissedParams(raw: ClientReturnTaskResponse) {
            nullCheck(raw::clientReturn)
        }
    }
}
