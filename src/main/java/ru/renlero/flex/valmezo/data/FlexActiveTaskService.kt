/*
 * Runs a foreground service that, once started with the timer-widget action and given overlay
 * permission, follows the timer snapshot stream and stops when the user logs out. onCreate wires
 * the timer dependency graph by hand and fills the lateinit fields, so it must run before
 * onStartCommand reads them. Subscriptions go into one CompositeDisposable. onDestroy clears it
 * before detaching the overlay widget and leaving the foreground state. Binding returns a Binder
 * whose getService hands back this service instance.
 */
package ru.renlero.flex.valmezo.data

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.provider.Settings
import android.view.WindowManager
import dagger.internal.Preconditions
import app.injection.DependencyProvider
import extensions.logTag
import injection.ContextProvider
import injection.FlexTimerApiProvider
import injection.FlexTimerDependencies
import injection.FlexTimerInteractorFactory
import injection.FlexTimerRepositoryFactory
import injection.TaskRepositoryProvider
import injection.TimeProvider
import app.valmezo.PlayerControl
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlin.LazyThreadSafetyMode.NONE
import app.notification.ForegroundNotificationManager
import providers.ScopedProviders
import ru.renlero.flex.base.data.ForegroundService
import app.scheduling.SchedulersComponent
import app.settings.UserSettingsProvider
import storage.TimerStorageFactory
import timber.log.Timber
import app.timer.overlay.OverlayStateBinder
import app.timer.overlay.StopServiceAction
import timer.WidgetPreferencesFactory
import timer.widget.TimerWidget

class FlexActiveTaskService : ForegroundService() {

  /**
   * NONE skips synchronisation, so the first read must come from a single thread; within this
   * class it is read only in onDestroy.
   */
  val windowManagerLazy = lazy(NONE) { getSystemService(WINDOW_SERVICE) as WindowManager }
  lateinit var notificationManager: ForegroundNotificationManager

  lateinit var valmeZoInteractor: PlayerControl
  lateinit var userPreferencesRepository: UserSettingsProvider
  lateinit var schedulersFactory: SchedulersComponent

  override fun getOngoingNotification(): Notification {
    return notificationManager.createNotification()
  }

  val compositeDisposable: CompositeDisposable = CompositeDisposable()
  /**
   * No widget is assigned to this in this class. onDestroy removes it only when it has a parent,
   * so a null or unattached widget is left alone.
   */
  var overlayView: TimerWidget? = null

  override fun onCreate() {
    super.onCreate()

    val dependencies =
      DependencyProvider.getServiceDependencies(this)[FlexTimerDependencies::class.java] as FlexTimerDependencies
    // Builds the timer dependency graph and fills the injected fields
    val apiProvider = FlexTimerApiProvider(dependencies)
    val contextProvider = ContextProvider(dependencies)
    val timerStorageProvider = ScopedProviders.scoped(TimerStorageFactory(contextProvider))
    val widgetPreferencesProvider = ScopedProviders.scoped(WidgetPreferencesFactory(contextProvider))
    val taskRepositoryProvider = TaskRepositoryProvider(dependencies)
    val timeProvider = TimeProvider(dependencies)
    val repositoryProvider = ScopedProviders.scoped(
      FlexTimerRepositoryFactory(
        apiProvider,
        timerStorageProvider,
        widgetPreferencesProvider,
        contextProvider,
        taskRepositoryProvider,
        timeProvider))
    val interactorProvider = ScopedProviders.scoped(FlexTimerInteractorFactory(repositoryProvider))
    val userPreferencesRepository = dependencies.userPreferencesRepository()
    // checkNotNullFromComponent throws if the component returned null, so a missing dependency
    // fails in onCreate rather than at first use.
    Preconditions.checkNotNullFromComponent(userPreferencesRepository)
    this.userPreferencesRepository = userPreferencesRepository
    val notificationManager = dependencies.trackingNotificationManager()
    Preconditions.checkNotNullFromComponent(notificationManager)
    this.notificationManager = notificationManager
    // Comes from the scoped chain built above: the interactor from the repository, and the
    // repository from the api, storage, preferences, context, task repository and time providers.
    valmeZoInteractor = interactorProvider.get()
    val schedulersFactory = dependencies.schedulersFactory()
    Preconditions.checkNotNullFromComponent(schedulersFactory)
    this.schedulersFactory = schedulersFactory
  }

  override fun onDestroy() {
    // Disposed first, so the snapshot and login subscriptions stop before the overlay is removed.
    compositeDisposable.clear()
    try {
      if (overlayView?.parent != null) {
        windowManagerLazy.value.removeView(overlayView)
      }
      overlayView = null
      stopForeground(true)
    } catch (e: Throwable) {
      // Timber.tag sets the tag for the next log call only, which is the Timber.e on the following
      // line.
      Timber.tag(logTag())
      Timber.e(e)
    }
    super.onDestroy()
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    // A null intent, which Android delivers when it restarts a sticky service, has no action,
    // falls into the else branch and stops the service.
    when (intent?.action) {
      "ru.renlero.flex.START_TIMER_WIDGET" -> {
        // Without overlay permission, neither foreground mode nor the subscriptions start, and the
        // service is not stopped.
        if (Settings.canDrawOverlays(this)) {
          startForeground(12345678, getOngoingNotification())
          compositeDisposable += valmeZoInteractor.snapshot
            .observeOn(schedulersFactory.mainThread())
            .subscribeBy(onNext = OverlayStateBinder(this))

          // Only false values pass the filter, so each logged-out emission runs StopServiceAction
          // with this service.
          compositeDisposable += userPreferencesRepository.isUserLoggedIn.asObservable()
            .filter { !it }
            .subscribeBy(onNext = StopServiceAction(this))
        }
      }
      else -> stopSelf()
    }
    return Service.START_STICKY
  }

  override fun onBind(intent: Intent?): IBinder {
    return Binder()
  }

  companion object {
    const val NO_FLAGS = 0
  }

  inner class Binder : ForegroundService.ForegroundBinder() {

    override fun getService(): ForegroundService {
      return this@FlexActiveTaskService
    }
  }
}
