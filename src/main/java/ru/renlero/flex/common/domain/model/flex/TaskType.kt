/*
 * Task kinds, each tied to a title string resource and an icon drawable resource.
 */
package ru.renlero.flex.common.domain.model.flex

import ru.renlero.flex.R

enum class TaskType(val taskTypeNameId: Int, val taskTypeIconId: Int) {
    DROP(R.string.task_type_client_delivery_title, R.drawable.ic_type_drop),
    PICKUP(R.string.task_type_warehouse_pickup_title, R.drawable.ic_type_pickup),
    RETURN_UNCLAIMED_POSTINGS(R.string.task_type_unclaimed_return_title, R.drawable.ic_type_return),
    /**
     * Icons are shared: this reuses the DROP icon, and IDENTIFICATION_PVZ and RELOCATE reuse the
     * return icon.
     */
    DELIVERY_TO_DOOR(R.string.task_type_delivery_to_door_title, R.drawable.ic_type_drop),
    IDENTIFICATION_PVZ(
        R.string.task_type_identification_pvz_title,
        R.drawable.ic_type_return
    ),
    RELOCATE(R.string.task_type_relocate_title, R.drawable.ic_type_return)
}
