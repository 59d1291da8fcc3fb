package app.truetime

import app.settings.StateMachineEventsApi
import app.settings.UserSettingsProvider
import app.valmezo.PlayerControl
import source.DataSource
import io.reactivex.Completable
import time.ClockService
import time2.TrueTimeInitializer
import time2.TrueTimeInteractor

/**
 * Three dependencies stay public because InitTrueTimeTask and the other time tasks read them
 * through owner.
 */
class TrueTimeManager(
    private val repository: Dismissible,
    val trueTimeInitializer: TrueTimeInitializer,
    private val trueTimeInteractor: TrueTimeInteractor,
    val stateMachineInteractor: StateMachineEventsApi,
    val trueTime: ClockService,
    private val reportRepository: DataSource,
    private val userPreferencesRepository: UserSettingsProvider,
    private val valmeZoInteractor: PlayerControl
) : ScreenCallbacks {

    override fun getStartAction(): io.reactivex.Completable {
        return reportRepository.getDataSource()
    }

    override fun onStartComplete() {
        repository.dismiss()
    }

    /**
     * The stop action runs trueTimeInitializer.init(); getErrorSource awaits initialization on the
     * same initializer.
     */
    override fun getStopAction(): io.reactivex.Completable {
        return trueTimeInitializer.init()
    }

    override fun onStopComplete() {
        valmeZoInteractor.reset()
    }

    /**
     * InitTrueTimeTask builds the update stream only after initialization has been awaited.
     */
    override fun getErrorSource(): Completable {
        return trueTimeInitializer.observeInitCompletion().andThen(Completable.defer(InitTrueTimeTask(this)))
    }

    override fun onError() {
        trueTimeInteractor.setCacheEnabled(true)
    }

    override fun onCleared() {
        valmeZoInteractor.start()
    }

    /**
     * The device report (the start action) is sent in the background; the report worker lowers the flag that asked
     * for it.
     */
    override fun sendDeviceState() {
        getStartAction().subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorComplete().subscribe()
    }

    /**
     * While the app is in front: the server-time updates of the error source.
     */
    override fun updateAppInfo(): Completable = getErrorSource()

    /**
     * Syncs the server time again (the stop action).
     */
    override fun refresh(): Completable = getStopAction()
}
