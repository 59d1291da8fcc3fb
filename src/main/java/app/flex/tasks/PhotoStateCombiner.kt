/*
 * Adapts a TaskDeliveryRepository.TaskStateCombiner to an Rx BiFunction that passes both values
 * through and casts the result to DoorDeliveryImage.
 */
package app.flex.tasks

import delivery2.DoorDeliveryImage

class PhotoStateCombiner(
    setValue: TaskDeliveryRepository.TaskStateCombiner
) : io.reactivex.functions.BiFunction<Any?, Any?, DoorDeliveryImage> {

    /**
     * The cast happens once, at construction, and fails unless the combiner is a two-argument
     * function.
     */
    @Suppress("UNCHECKED_CAST")
    val setValue = setValue as (Any?, Any?) -> Any?

    override fun apply(t1: Any, t2: Any): DoorDeliveryImage {
        return setValue.invoke(t1, t2) as DoorDeliveryImage
    }
}
