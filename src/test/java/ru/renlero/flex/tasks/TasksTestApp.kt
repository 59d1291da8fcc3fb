package ru.renlero.flex.tasks

import androidx.room.Room
import app.tasks2.CancellationTaskHandler
import background.BackgroundTestApp
import io.reactivex.Completable
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.common.data.db.TasksDatabase
import tasks.factory.TasksDependencies
import ru.renlero.flex.tasks.injection.TasksComponent
import android.location.Geocoder
import app.factory.ResourceStrings
import ru.renlero.flex.base.data.FeatureFlagCheckerImpl
import ru.renlero.flex.base.data.location.LatLngExtractor
import time.ClockService

/**
 * The application component's tasks part over the stand-in backend. A task cancelled on the
 * server is passed on as the worker's error (the app's handler keeps it in the task store).
 */
open class TasksTestApp : BackgroundTestApp(), TasksComponent.Dependencies {

    override fun getServices(): Map<Class<*>, Any> = super.getServices() + (TasksDependencies::class.java to this) +
        (TasksComponent.Dependencies::class.java to this)

    val database by lazy { Room.inMemoryDatabaseBuilder(this, TasksDatabase::class.java).allowMainThreadQueries().build() }

    override fun taskDao() = database.taskStorage()

    override fun workerHelper() = WorkerHelper(workManager(), workerPreferences())

    override fun cancellationTaskHandler() = object : CancellationTaskHandler {
        override fun handleError(taskId: Long, throwable: Throwable): Completable = Completable.error(throwable)
    }

    val appRouter by lazy { ru.renlero.flex.navigation.core.router.Router(emptySet()) }

    override fun router() = appRouter

    override fun getUnknownErrorSender() = object : reporting.UnknownErrorSender {
        override fun sendToDevelopers(throwable: Throwable, errorId: String) = Unit
    }

    override fun schedulersFactory(): app.scheduling.SchedulersComponent = app.scheduling.AppSchedulers()

    override fun clockService() = ClockService(object : time2.TrueTimeInteractor {
        override fun now() = java.util.Date()
        override fun setCacheEnabled(enabled: Boolean) = Unit
        override fun isCacheReady() = true
        override fun getIdentity(): Completable = Completable.complete()
    })

    override fun latLngExtractor() = LatLngExtractor(Geocoder(this))

    override fun resourceManager() = ResourceStrings(this)

    override fun featureFlagChecker() = FeatureFlagCheckerImpl(userPreferencesRepository())

    /** Task completion is wired in TaskCompleteTestApp; the task screens' tests don't complete tasks. */
    override fun bankTaskSync(): app.tasks2.TaskCompleteInteractor = throw UnsupportedOperationException("bankTaskSync")

    override fun pushNotificationManager(): app.notify2.NotificationChannels =
        app.notify2.NotificationDispatcher(this, getSystemService(android.app.NotificationManager::class.java)!!, ResourceStrings(this))

    /** The task screens' tests don't open the reasons, receipt or route screens. */
    override fun payMapper(): cysavex.CysaVexInteractor = throw UnsupportedOperationException("payMapper")

    override fun gallery(): app.receipt.ReceiptReceiverCache = throw UnsupportedOperationException("gallery")

    override fun featureGate(): app.navigation3.NavigationAppChooserPresenter = throw UnsupportedOperationException("featureGate")

    /** The task repository as the tasks module builds it. */
    val tasksRepository by lazy { tasks.factory.TasksModule(this).taskRepositoryFactory.get() }
}
