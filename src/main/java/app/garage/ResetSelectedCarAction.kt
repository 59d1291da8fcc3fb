/*
 * When run, clears the repository's selected plate by publishing LicensePlate.EMPTY.
 */
package app.garage

import io.reactivex.functions.Action
import vehicle.LicensePlate

class ResetSelectedCarAction(
    private val garage: InMemoryGarageRepository,
) : Action {

    override fun run() {
        garage.savedCarSubject.onNext(LicensePlate.EMPTY)
    }
}
