/*
 * Runs a credential sign-in: observeState asks the service for a credential and passes the result
 * to handleEvent. handleEvent logs errors, shows messages, and reports success through
 * onAuthFinished. For a resolvable error it starts IxbeToActivity, whose result returns through
 * the Int/Intent overload and is handled the same way. Every result except a resolvable error
 * invokes and clears onDismiss; a resolvable error is sent to stateFlow instead.
 */
package app.ixbeto

import android.app.Application
import android.content.Intent
import app.auth.LoginResult
import app.logging3.Logger
import galronex.auth.MessagePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import ru.renlero.id.jalsano.ixbeTo.IxbeToActivity

class IxbeToFlow(
    private val application: Application,
    private val smartLockIxbeTo: IxbeToService,
    private val galroNexNotifier: MessagePresenter,
    var onAuthFinished: (LoginResult) -> Unit,
) {

    val scope: CoroutineScope =
        CoroutineScope(Dispatchers.Main) + CoroutineErrorHandler(this)

    /**
     * Holds at most one pending result: a newer send drops the older one, so send never suspends.
     */
    private val eventChannel = Channel<AuthResult>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val stateFlow: Flow<AuthResult> = eventChannel.receiveAsFlow()

    var onDismiss: (() -> Unit)? = null

    suspend fun observeState() {
        val result = smartLockIxbeTo.retrieveCredential()
        handleEvent(result)
    }

    private fun emitError() {
        val intent = Intent(application, IxbeToActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)

    }

    suspend fun handleEvent(event: AuthResult) {
        when (event) {
            is AuthResult.Cancelled -> {}
            is AuthResult.Error -> {
                val throwable = event.exception
                Logger.logErrorThrowable(throwable)
            }

            is AuthResult.AuthErrorMessage -> galroNexNotifier.showMessage(event.message)
            is AuthResult.ResolvableError -> emitError()
            is AuthResult.Success -> {
                event.message?.let { galroNexNotifier.showMessage(it) }
                onAuthFinished.invoke(LoginResult(isSignedIn = true, authTokenDTO = event.authTokenDTO))
            }
            is AuthResult.Pending -> {}
        }
        // A resolvable error keeps the flow open until the activity result arrives
        if (event !is AuthResult.ResolvableError) {
            // Clearing after the call makes each assigned onDismiss fire at most once.
            onDismiss?.invoke()
            onDismiss = null
        } else eventChannel.send(event)
    }

    fun handleEvent(resultCode: Int, data: Intent?) {
        // Runs on the main-dispatcher scope with the error handler, because this overload is not
        // suspending.
        scope.launch {
            val event = smartLockIxbeTo.handleActivityResult(resultCode, data)
            handleEvent(event)
        }
    }
}
