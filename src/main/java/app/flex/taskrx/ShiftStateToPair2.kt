/*
 * Maps a car status to a Pair of the held shift's current state and that status.
 */
package app.flex.taskrx

import flex.task.CarStatus
import ru.renlero.flex.common.domain.model.flex.Shift

class ShiftStateToPair2(
    val shift: Shift
) : Function1<CarStatus, Pair<Shift.State, CarStatus>> {

    override fun invoke(carStatus: CarStatus): Pair<Shift.State, CarStatus> {
        return shift.state to carStatus
    }
}
