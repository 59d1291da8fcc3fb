/*
 * A function object that ignores its Int argument. It asks the interactor to complete the stored
 * task at the stored location and returns whatever completeTask returns.
 */
package app.caltadex

import ru.renlero.flex.base.domain.model.LatLng

class TaskLocationLambda : (Int) -> Any? {

    private val owner: DeliveryToDoorInteractor
    private val taskId: Long
    private val location: LatLng

    constructor(owner: DeliveryToDoorInteractor, taskId: Long, location: LatLng) {
        this.owner = owner
        this.taskId = taskId
        this.location = location
    }

    override fun invoke(it: Int): Any? {
        return owner.completeTask(taskId, location)
    }

}
