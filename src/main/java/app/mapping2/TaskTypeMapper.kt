/*
 * Translates the stored task type into the domain TaskType through fifteen branches, each pairing
 * constants of the same name across delivery, return, pickup and bank tasks.
 */
package app.mapping2

import javax.inject.Inject
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb
import ru.renlero.flex.common.domain.model.TaskType

class TaskTypeMapper @Inject constructor() {

    /**
     * The when has no else, so a new TaskTypeDb value must get a branch before the code compiles,
     * and renaming a constant on either enum means updating its branch.
     */
    fun toTaskType(type: TaskTypeDb): TaskType =
        when (type) {
            TaskTypeDb.CLIENT_DELIVERY -> TaskType.CLIENT_DELIVERY
            TaskTypeDb.CLIENT_TO_DOOR_DELIVERY -> TaskType.CLIENT_TO_DOOR_DELIVERY
            TaskTypeDb.CLIENT_RETURN -> TaskType.CLIENT_RETURN
            TaskTypeDb.PVZ_DELIVERY -> TaskType.PVZ_DELIVERY
            TaskTypeDb.PVZ_RETURN -> TaskType.PVZ_RETURN
            TaskTypeDb.JALRATRO_DELIVERY -> TaskType.JALRATRO_DELIVERY
            TaskTypeDb.JALRATRO_UNCALLED_RETURN -> TaskType.JALRATRO_UNCALLED_RETURN
            TaskTypeDb.JALRATRO_CLIENT_RETURN -> TaskType.JALRATRO_CLIENT_RETURN
            TaskTypeDb.PRINCIPAL_PICKUP -> TaskType.PRINCIPAL_PICKUP
            // The seller pickup variants differ only by their PVZ and RETURN suffixes; each must
            // map to its exact counterpart, not to a neighbouring variant.
            TaskTypeDb.SELLER_PICKUP -> TaskType.SELLER_PICKUP
            TaskTypeDb.SELLER_PICKUP_PVZ -> TaskType.SELLER_PICKUP_PVZ
            TaskTypeDb.SELLER_PICKUP_RETURN -> TaskType.SELLER_PICKUP_RETURN
            TaskTypeDb.SELLER_PICKUP_PVZ_RETURN -> TaskType.SELLER_PICKUP_PVZ_RETURN
            TaskTypeDb.BANK_CARD_DELIVERY -> TaskType.BANK_CARD_DELIVERY
            TaskTypeDb.BANK_IDENTIFICATION -> TaskType.BANK_IDENTIFICATION
        }
}
