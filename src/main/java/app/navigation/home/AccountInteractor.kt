/*
 * Holds the shift repository and a Job that parents logout-cleanup coroutines.
 */
package app.navigation.home

import app.courier2.CourierShiftRepository
import kotlinx.coroutines.Job

class AccountInteractor(
    val accountRepository: CourierShiftRepository
) {
  val scope = Job()
}
