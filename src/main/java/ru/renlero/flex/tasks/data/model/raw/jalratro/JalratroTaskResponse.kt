/*
 * Wraps three optional raw task payloads, derives a task type from which one is set, and maps the
 * response into a TaskEntity. The nested mapper needs its taskType assigned before applyMap or
 * findMissedParams runs. It passes that type on to the shared task mapper, then hands the matching
 * payload to the delivery mapper (also used for uncalled returns) or to the client-return mapper.
 * findMissedParams null-checks the payload property for the same type.
 */
package ru.renlero.flex.tasks.data.model.raw.jalratro

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.data.entities.TaskEntity

data class JalratroTaskResponse(
    val jalratro: JalratroTaskRaw?,
    val jalratroUncalled: JalratroTaskRaw?,
    val jalratroClientReturn: JalratroClientReturnTaskRaw?
) {

    val taskType: TaskTypeDb
        get() = when {
            // If several fields are present, jalratro wins. If none are, the type falls back to
            // uncalled return.
            jalratro != null -> TaskTypeDb.JALRATRO_DELIVERY
            jalratroClientReturn != null -> TaskTypeDb.JALRATRO_CLIENT_RETURN
            else -> TaskTypeDb.JALRATRO_UNCALLED_RETURN
        }

    class MapperToJalratroPlacementTaskEntity(
        private val mapperToJalratroTaskEntity: JalratroTaskRaw.MapperToJalratroTaskEntity,
        private val mapperToJalratroClientReturnTaskEntity: JalratroClientReturnTaskRaw.MapperToJalratroClientReturnTaskEntity
    ) : EssentialMapper<JalratroTaskResponse, TaskEntity>() {

        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var taskType: TaskTypeDb

        // The mapper's own task type is used here, not the one derived from the response.
        override fun applyMap(raw: JalratroTaskResponse) = with(raw) {
            // This is set before delegating, so the shared mapper tags delivery and uncalled
            // entities with the selected type.
            mapperToJalratroTaskEntity.taskType = this@MapperToJalratroPlacementTaskEntity.taskType
            when (this@MapperToJalratroPlacementTaskEntity.taskType) {
                TaskTypeDb.JALRATRO_DELIVERY ->
                    mapperToJalratroTaskEntity.apply(jalratro!!)
                TaskTypeDb.JALRATRO_CLIENT_RETURN ->
                    mapperToJalratroClientReturnTaskEntity.apply(jalratroClientReturn!!)
                else ->
                    mapperToJalratroTaskEntity.apply(jalratroUncalled!!)
            }
        }

        override fun findMissedParams(raw: JalratroTaskResponse) = with(raw) {
            when (this@MapperToJalratroPlacementTaskEntity.taskType) {
                // This picks the same property that applyMap dereferences with !!, so nullCheck
                // covers the payload for the selected type.
                TaskTypeDb.JALRATRO_DELIVERY -> ::jalratro
                TaskTypeDb.JALRATRO_CLIENT_RETURN -> ::jalratroClientReturn
                else -> ::jalratroUncalled
            }.nullCheck()
        }

    }

}
