/*
 * Whenever a forced-logout result arrives, clears the shift repository's local data on an IO
 * coroutine whose parent is the interactor's Job.
 */
package app.navigation.home

import forcelogout.ForceLogoutResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AccountEventHandler(
    private val interactor: AccountInteractor
) : (ForceLogoutResult) -> Unit {
  override fun invoke(result: ForceLogoutResult) {
    // launch(Dispatchers.IO) overrides the scope's Main.immediate dispatcher, so the clearing runs
    // on IO.
    CoroutineScope(interactor.scope + Dispatchers.Main.immediate).launch(Dispatchers.IO) {
      interactor.accountRepository.clearLocalData()
      coroutineContext.cancel()
    }
  }
}
