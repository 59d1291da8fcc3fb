/*
 * Unwraps the principalPickup envelope and passes the inner task to the task-level mapper, after
 * declaring that envelope field required.
 */
package ru.renlero.flex.tasks.data.model.raw.principal

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.entities.TaskEntity

data class PrincipalTaskResponse(
    val principalPickup: PrincipalTaskRaw?
) {

    class MapperToPrincipalTaskEntity(
        private val mapperToPrincipalTaskEntity: PrincipalTaskRaw.MapperToPrincipalTaskEntity
    ) : EssentialMapper<PrincipalTaskResponse, TaskEntity>() {

        override fun findMissedParams(raw: PrincipalTaskResponse) {
            nullCheck(raw::principalPickup)
        }

        /**
         * The !! relies on principalPickup being listed in findMissedParams; the injected task
         * mapper handles everything inside the task.
         */
        override fun applyMap(raw: PrincipalTaskResponse): TaskEntity = mapperToPrincipalTaskEntity.apply(raw.principalPickup!!)
    }
}
