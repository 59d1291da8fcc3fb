/*
 * Cancel reason parsed from JSON, with a nested mapper that turns it into a
 * TaskCancellationReasonsDbModel.
 */
package ru.renlero.flex.cysavex.data.model.response

import com.google.gson.annotations.SerializedName

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.dbmodel.flex.TaskCancellationReasonsDbModel

data class CancelReasonRaw(
        @field:SerializedName("description")
        val description: String,
        @field:SerializedName("id")
        val id: String
) {
    class MapperToTaskCancellationDbModel : EssentialMapper<CancelReasonRaw, TaskCancellationReasonsDbModel>() {
        /**
         * Passes description before id, so any change to the db model's parameter order must be
         * mirrored here.
         */
        override fun applyMap(raw: CancelReasonRaw): TaskCancellationReasonsDbModel =
                TaskCancellationReasonsDbModel(raw.description, raw.id)

        /**
         * Gson can leave these non-null properties null when the JSON omits them, so both are
         * checked by reference.
         */
        override fun findMissedParams(raw: CancelReasonRaw) {
            nullCheck(raw::id, raw::description)
        }
    }
}
