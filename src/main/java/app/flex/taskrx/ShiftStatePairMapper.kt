/*
 * Pairs the held shift's state with each car state it receives, the shift state coming first.
 */
package app.flex.taskrx

import flex.task.ShiftCarState
import ru.renlero.flex.common.domain.model.flex.Shift

class ShiftStatePairMapper
constructor(
  val shift: Shift
) : (ShiftCarState) -> Pair<Shift.State, ShiftCarState> {

  override fun invoke(carState: ShiftCarState): Pair<Shift.State, ShiftCarState> =
    shift.state to carState
}
