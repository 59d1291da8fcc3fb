/*
 * Runs the remote logout and then the local logout when the silent-logout broadcast arrives. The
 * receiver unregisters itself on subscribe and re-registers with its own filter when the chain
 * ends, so broadcasts arriving mid-logout are not received; errors are reported to developers with
 * a generated code.
 */
package app.session

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.rx2.applySchedulers
import app.scheduling.SchedulersComponent
import app.screen.ScreenState
import app.support.generateCode
import io.reactivex.functions.Action
import io.reactivex.rxkotlin.subscribeBy
import ru.renlero.flex.base.data.error.SlackErrorSender
import io.reactivex.Completable

/**
 * Receiver that listens to logout events and signs out the user.
 */
class LogoutReceiver(val logoutRepository: ScreenState, val slackErrorSender: SlackErrorSender, val schedulersFactory: SchedulersComponent) : BroadcastReceiver() {
    /** Intent filter for this receiver.  */
    val filter: IntentFilter = IntentFilter().apply {
        addAction("SHOULD_SILENT_LOGOUT_EVENT")
    }

    @SuppressLint("CheckResult")
    override fun onReceive(context: Context?, intent: Intent) {
        // Keeps the broadcast pending after onReceive returns, so the asynchronous logout can run
        // before it is released.
        val pendingResult = goAsync()

        val logout = logoutRepository
            .silentGalroNexLogout()
            .andThen(logoutRepository.localLogout())
            .doOnSubscribe(Function1Consumer(LogoutCompletionHandler(context, this)))
            .doFinally(ReceiverRegistrar(context, this))
            .applySchedulers(schedulersFactory)
        // doFinally runs once after success, error or disposal, so the pending result is always
        // finished.
        logout.doFinally(Action { pendingResult.finish() }).subscribeBy(
            onError = { throwable: Throwable ->
                slackErrorSender.sendToDevelopers(
                    throwable,
                    generateCode()
                )
            }
        )
    }
}
