/*
 * Broadcast receiver that, on the BROADCAST_USER_BAN action, runs the holder's ban completable on
 * the component's schedulers. It keeps the broadcast alive until that work ends, and errors are
 * logged through ThrowableLogger.
 */
package app.userban

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.functions.Action
import app.rx2.applySchedulers
import app.scheduling.SchedulersComponent
import app.state.TaskStateHolder
import io.reactivex.Completable

class UserBanReceiver(
    val schedulersFactory: SchedulersComponent,
    val blockUserRepository: TaskStateHolder,
) : BroadcastReceiver() {

    val banFilter = IntentFilter().apply {
        addAction("BROADCAST_USER_BAN")
    }

    @SuppressLint("CheckResult")
    override fun onReceive(context: Context?, intent: Intent) {
        // goAsync lets the work outlive onReceive, so the pending result must be finished when the
        // completable ends.
        val result = goAsync()
        // The receiver is unregistered on subscribe and registered again by the action.
        val banning = blockUserRepository
            .banUser()
            .doOnSubscribe(app.truetime.ConsumerAdapter(ReceiverRegisterLambda(context, this)))
            .doFinally(ReceiverRegistrar(context, this))
            .applySchedulers(schedulersFactory)
        // doFinally runs on completion, error or disposal, so finish() is reached however banning
        // ends.
        banning.doFinally(Action { result.finish() })
            .subscribeBy(onError = ThrowableLogger)
    }
}
