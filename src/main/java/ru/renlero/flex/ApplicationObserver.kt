/*
 * Reacts to the lifecycle of the whole app process once the application class adds it to
 * ProcessLifecycleOwner. onCreate runs once per process: it wires analytics, broadcast receivers
 * and a network callback, subscribes to the task DAO streams, queues background work and starts
 * interactor work. onStart and onStop run as the app enters and leaves the foreground and mirror
 * each other, toggling the monitoring controller, the debug panel notification and, behind a
 * feature flag, interactor calls. onResume refreshes the theme and app info.
 */
package ru.renlero.flex

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LifecycleOwner
import app.biometry.BiometryFlagResetAction
import biometry.BiometryFlags
import app.rx2.addTo
import app.rx2.startForegroundServiceSafely
import extensions.tagOf
import app.location2.GpsRequiredReceiver
import app.truetime.ScreenCallbacks
import app.broadcast.InternetRequiredReceiver
import io.reactivex.disposables.SerialDisposable
import app.callbacks2.LifecycleCallbacks as MonitoringController
import ru.renlero.flex.base.data.AnalyticsUserInfoHandler
import ru.renlero.flex.base.data.NetworkCallback
import ru.renlero.flex.base.data.ThemeManager
import ru.renlero.flex.base.presentation.base.LifecycleCallbacks
import ru.renlero.flex.tracking.location.data.TrackingService
import io.reactivex.rxkotlin.subscribeBy
import app.session.DebugPanelNotificationManager
import app.session.LogoutReceiver
import app.settings.FeatureFlags
import app.settings.UserSettingsProvider
import app.di.worker.TaskInfoMapper
import app.di.worker.TaskSyncScheduler
import app.di.worker.TaskTrackingUpdater
import app.di.worker.TrackingDependencies
import timber.log.Timber
import app.userban.UserBanReceiver
import androidx.work.ExistingWorkPolicy
import ru.renlero.flex.base.data.model.StartWorkModel
import ru.renlero.flex.cysavex.data.worker.LoadRejectReasonsWorker
import ru.renlero.flex.tasks.data.worker.GetTasksWorker
import ru.renlero.flex.tasks.data.worker.CleanPreviousTasksWorker
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class ApplicationObserver(
    private val context: Context,
    private val userPreferencesRepository: UserSettingsProvider,
    private val monitoringController: MonitoringController,
    private val silentLogoutBroadcastReceiver: LogoutReceiver,
    private val internetBroadcastReceiver: InternetRequiredReceiver,
    private val gpsBroadcastReceiver: GpsRequiredReceiver,
    private val networkCallback: NetworkCallback,
    private val debugPanelNotificationManager: DebugPanelNotificationManager,
    private val tasksObserver: TrackingDependencies,
    private val themeManager: ThemeManager,
    internal val applicationInteractor: ScreenCallbacks,
    private val analyticsUserInfoHandler: AnalyticsUserInfoHandler,
    private val featureFlagChecker: FeatureFlags,
    private val banBroadcastReceiver: UserBanReceiver,
) : LifecycleCallbacks {

    private val resumeDisposables = SerialDisposable()

    internal val disposables = SerialDisposable()

    /**
     * The CheckResult and UnspecifiedRegisterReceiverFlag lint checks are silenced because several
     * subscribe() results here are not stored and receivers are registered without an export flag.
     */
    @SuppressLint("CheckResult", "UnspecifiedRegisterReceiverFlag")
    override fun onCreate(owner: LifecycleOwner) {
        Timber.tag(tagOf(this)).d("ON_CREATE")

        analyticsUserInfoHandler.register()

        context.registerReceiver(silentLogoutBroadcastReceiver, silentLogoutBroadcastReceiver.filter)
        context.registerReceiver(banBroadcastReceiver, banBroadcastReceiver.banFilter)

        // Adding two transport types makes the callback match a network that is either Wi-Fi or
        // cellular, not one that must be both.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        // Registration may fail with a SecurityException: retry up to 10 times and log the last failure
        var lastException: SecurityException? = null
        for (attempt in 0 until 10) {
            try {
                connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
                // Clearing it on success means only ten straight failures get logged: two failures
                // and then a success log nothing.
                lastException = null
                break
            } catch (ex: SecurityException) {
                lastException = ex
            }
        }
        lastException?.let { Timber.tag(tagOf(this)).e(it) }

        // Only broadcasts whose action is exactly this string reach the receiver.
        context.registerReceiver(internetBroadcastReceiver, IntentFilter("BROADCAST_INTERNET_REQUIRED"))
        context.registerReceiver(gpsBroadcastReceiver, IntentFilter("BROADCAST_GPS_REQUIRED"))

        with(tasksObserver) {
            // Keying distinctUntilChanged on a HashSet drops emissions that differ only in order
            // or duplicates, so [1, 2] followed by [2, 1, 1] is skipped, while [1, 2, 3] passes
            // on.
            tasksDao.listenTaskIdList()
                .distinctUntilChanged { taskIds ->
                    taskIds.toHashSet()
                }
                .subscribeBy(onNext = TaskSyncScheduler(this))
                .addTo(taskIdsDisposables)
            // The info list is deduplicated the same way, by set equality, before being mapped and
            // handed to a TaskTrackingUpdater.
            tasksDao.listenTaskInfoList()
                .distinctUntilChanged { taskInfos -> taskInfos.toHashSet() }
                .map(TaskInfoMapper(taskInfoMapper))
                .subscribeBy(onNext = TaskTrackingUpdater(this))
                .addTo(taskInfoDisposables)
            // The reason sets are loaded in the background; the worker waits for the user to sign in.
            workerHelper.runUniqueWork(StartWorkModel(LoadRejectReasonsWorker.TAG, LoadRejectReasonsWorker::class.java, emptyMap()),
                ExistingWorkPolicy.KEEP, "DEFAULT_WORKER_TAG")
            // The stored tasks' details are refreshed in one batch (task id to its type) at the start.
            tasksDao.listenTaskInfoList().firstElement().subscribeBy { tasks ->
                val request = JSONObject(tasks.associate { it.id.toString() to it.type.name }).toString()
                // firstElement takes only the first stored task list, so this runs once per
                // onCreate. With associate, an empty list gives "{}" and a repeated id keeps its
                // last type. Under WorkManager's rules, REPLACE swaps out pending work of the same
                // unique name, while KEEP above leaves existing work alone.
                workerHelper.runUniqueWork(StartWorkModel("GetTasks", GetTasksWorker::class.java, mapOf(GetTasksWorker.KEY_GET_TASKS_REQUEST to request)),
                    ExistingWorkPolicy.REPLACE, "DEFAULT_WORKER_TAG")
            }
            // Tasks left from an earlier day are pruned once every 24 hours.
            workerHelper.runPeriodicWork(StartWorkModel(CleanPreviousTasksWorker.TAG, CleanPreviousTasksWorker::class.java, emptyMap()),
                CleanPreviousTasksWorker.PRUNE_THRESHOLD_MS, TimeUnit.MILLISECONDS, "GLOBAL_WORKER_TAG", false)
        }

        applicationInteractor.onStartComplete()
        applicationInteractor.onError()

        // The stop action runs on the io scheduler, and any error it raises goes to the global
        // RxJava error handler set by the application class.
        applicationInteractor.getStopAction()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe()
        // Only true values pass the filter, so sendDeviceState runs once per true emission: false,
        // true, true triggers two sends.
        userPreferencesRepository.sendDeviceState.asObservable()
            .filter { it }
            .doOnNext { applicationInteractor.sendDeviceState() }
            .subscribe()
    }

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {
        Timber.tag(tagOf(this)).d("ON_PAUSE")
    }

    override fun onResume(owner: LifecycleOwner) {
        Timber.tag(tagOf(this)).d("ON_RESUME")
        themeManager.update()

        applicationInteractor.updateAppInfo()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe()
            .addTo(resumeDisposables)
    }

    override fun onStart(owner: LifecycleOwner) {
        Timber.tag(tagOf(this)).d("ON_START")
        // onStart and onStop call the monitoring controller's onExit and onEnter respectively, and
        // show and hide the debug panel notification as a pair.
        monitoringController.onExit()
        debugPanelNotificationManager.show()

        // The interactor is only touched when this flag is on, and onStop checks the same flag
        // before calling onCleared.
        if (featureFlagChecker.isValmeZoAvailable()) {
            applicationInteractor.onStopComplete()
        }

        // The flag is cleared right after the service start is requested, so later onStart calls
        // skip this block until something sets the flag again.
        if (BiometryFlags.resetRequired) {
            context.startForegroundServiceSafely(
                Intent(context, TrackingService::class.java),
                BiometryFlagResetAction
            )
            BiometryFlags.resetRequired = false
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        Timber.tag(tagOf(this)).d("ON_STOP")
        monitoringController.onEnter()
        debugPanelNotificationManager.hide()

        if (featureFlagChecker.isValmeZoAvailable()) {
            applicationInteractor.onCleared()
        }
    }
}
