/*
 * Gives callers the current Date as reported by the injected TrueTimeInteractor, on every call.
 */
package time

import java.util.Date
import time2.TrueTimeInteractor

class ClockService(
    interactor: TrueTimeInteractor,
) {

    val trueTimeInteractor: TrueTimeInteractor = interactor

    fun currentDate(): Date {
        return trueTimeInteractor.now()
    }
}
