/*
 * Ties alert dialogs, status bar color and GPS resolution to an activity's lifecycle. As a
 * lifecycle observer, onCreate registers the result launcher, onResume subscribes to four
 * interactor streams whose handlers receive this object, and onDestroy drops the activity and
 * dismisses cached dialogs. showDialog builds each tagged dialog once, keeps it in dialogs and
 * reuses it until onDestroy clears the map. Every subscription is passed to addDisposable.
 */
package ru.renlero.flex.base.presentation

import android.app.Dialog
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.settings.StateMachineEventsApi
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.LifecycleCallbacks
import app.rx2.applySchedulers
import app.navigation3.ActivityEventListener
import app.navigation3.AlertDequeueLambda
import app.navigation3.ColorIdLambda
import app.navigation3.DateSettingsClickListener
import app.navigation3.GpsResolutionCallback
import app.navigation3.GpsResolutionLambda
import app.navigation3.GpsSettingsClickListener
import app.navigation3.IncorrectTimeLambda
import app.navigation3.InternetRequiredClickListener

class ActivityStateMachine(
    val interactor: StateMachineEventsApi

) : LifecycleCallbacks {

    /**
     * addDisposable does nothing while this is null, so subscriptions made then are not passed on.
     */
    var disposables: ActivityEventListener? = null
    /**
     * Read by onCreate and showDialog; after onDestroy nulls it, onCreate leaves the launcher null
     * and showDialog throws for any tag.
     */
    var activity: AppCompatActivity? = null
    var lifecycle: Lifecycle? = null

    /**
     * Stays null if activity was null when onCreate ran.
     */
    var gpsResolutionLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    /**
     * All [Dialog]s used to show alerts
     */
    val dialogs: HashMap<String, Dialog> = hashMapOf()

    /**
     * Launchers must be registered before the activity reaches STARTED, which is why this runs in
     * onCreate rather than onResume.
     */
    override fun onCreate(owner: LifecycleOwner) {
        gpsResolutionLauncher =
            activity?.registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult(),
                GpsResolutionCallback(this)
            )
    }

    /**
     * Runs on every resume, so each resume adds four new subscriptions through addDisposable.
     */
    override fun onResume(owner: LifecycleOwner) {
        // distinctUntilChanged drops a value equal to the previous one, so the same color id
        // emitted twice reaches ColorIdLambda once.
        interactor.observeStatusBarColorChanges()
            .distinctUntilChanged()
            .applySchedulers()
            .subscribeBy(onNext = ColorIdLambda(this))
            .let(::addDisposable)

        interactor.observeIncorrectTimeDialogEvents()
            .applySchedulers()
            .subscribeBy(onNext = IncorrectTimeLambda(this))
            .let(::addDisposable)

        interactor.observeAlertEvents()
            .applySchedulers()
            .subscribeBy(onNext = AlertDequeueLambda(this))
            .let(::addDisposable)

        interactor.observeGpsResolutionEvent()
            .distinctUntilChanged()
            .applySchedulers()
            .subscribeBy(onNext = GpsResolutionLambda(this))
            .let(::addDisposable)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        activity = null
        // Unregistering stops further lifecycle callbacks from reaching this object.
        lifecycle?.removeObserver(this)
        lifecycle = null
        disposables = null
        // Showing dialogs are dismissed before the map is cleared, so none stays attached to the
        // destroyed activity, and the next showDialog builds fresh ones.
        for (dialog in dialogs.values) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        dialogs.clear()
    }

    override fun onPause(owner: LifecycleOwner) {
        // do nothing
    }

    override fun onStart(owner: LifecycleOwner) {
        // do nothing
    }

    override fun onStop(owner: LifecycleOwner) {
        // do nothing
    }

    fun addDisposable(disposable: Disposable) {
        disposables?.showMessages(disposable)
    }

    /**
     * Creates the dialog for [tag] on first use, caches it and shows it if it is not shown yet.
     */
    fun showDialog(tag: String) {

        // A cache hit skips building; a miss builds from the tag, so each tag's dialog is built
        // once until onDestroy clears the map.
        val dialog: Dialog = dialogs[tag] ?: when (tag) {
            DIALOG_GPS_REQUIRED -> {
                // requireNotNull throws IllegalArgumentException when activity is null.
                AlertDialog.Builder(requireNotNull(activity)).apply {
                    // Not cancelable: a back press or an outside touch cannot close it, only a
                    // button.
                    setCancelable(false)
                    setMessage(R.string.please_turn_on_gps)
                    setPositiveButton(R.string.turn_on, GpsSettingsClickListener(this@ActivityStateMachine))
                }.create()
            }

            DIALOG_INCORRECT_TIME -> {
                AlertDialog.Builder(requireNotNull(activity)).apply {
                    setCancelable(false)
                    setMessage(R.string.dialog_time_incorrect_message)
                    // A null listener still lets this button close the dialog.
                    setPositiveButton(R.string.dialog_time_incorrect_accept_btn, null)
                    setNegativeButton(
                        R.string.dialog_time_incorrect_reject_btn,
                        DateSettingsClickListener(this@ActivityStateMachine)
                    )
                }.create()
            }

            DIALOG_INTERNET_REQUIRED -> {
                AlertDialog.Builder(requireNotNull(activity)).apply {
                    setCancelable(false)
                    setMessage(R.string.error_host_connection)
                    setPositiveButton(R.string.common_retry, InternetRequiredClickListener(this@ActivityStateMachine))
                }.create()
            }

            else -> {
                // Any tag other than the three constants throws IllegalStateException before
                // anything is cached.
                error("Unknown dialog tag: $tag")
            }
        }

        dialogs[tag] = dialog
        // A dialog already on screen is not shown again, so repeated events do not stack it.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    companion object {
        /**
         * Tags for dialogs
         */
        private const val DIALOG_INCORRECT_TIME: String = "DIALOG_INCORRECT_TIME";

        private const val DIALOG_INTERNET_REQUIRED: String = "DIALOG_INTERNET_REQUIRED";

        private const val DIALOG_GPS_REQUIRED: String = "DIALOG_GPS_REQUIRED";
    }
}
