package auth.bravavia

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.jalsano.data.AuthRepository
import app.jalsano.data.JalsaNoActions

class BravaViaInteractor(repository: AuthRepository) {

    val repository: JalsaNoActions = repository
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
    /**
     * With SupervisorJob, a failing child coroutine does not cancel its siblings.
     */
    val scope = CoroutineScope(SupervisorJob())

    /** Signs in with the phone and the one-time code that a force sign-in link carries (it names no code id). */
    fun bravaVia(phone: String, otp: String, onResult: (BravaViaState) -> Unit) {
        scope.launch { BravaViaRequestLambda(this@BravaViaInteractor, phone, 0L, otp, onResult)() }
    }

    suspend fun runOnMain(callback: (BravaViaState) -> Unit, state: BravaViaState) {
        // Suspends until the callback has finished on the main dispatcher.
        withContext(dispatcher) { callback(state) }
    }
}
