/*
 * Describes a rejection reason by name, rmsId and photo-requirement flag.
 */
package ru.renlero.flex.common.data.dbmodel

data class RejectReasonDb(
    val name: String,
    val rmsId: Long,
    val isPhotoRequired: Boolean
) {

    companion object {

        /**
         * Default reason with a blank name, rmsId -1 and no photo required.
         */
        val EMPTY = RejectReasonDb(
            name = "",
            rmsId = -1,
            isPhotoRequired = false
        )
    }
}
