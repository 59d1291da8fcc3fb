package tasks.factory

import app.db.tasks.TaskStorage
import app.navigation3.NavigationAppChooserPresenter
import app.receipt.ReceiptReceiverCache
import cysavex.CysaVexInteractor
import app.factory.ResourceStrings
import app.notify2.NotificationChannels
import app.scheduling.SchedulersComponent
import app.settings.FeatureFlags
import app.tasks2.CancellationTaskHandler
import app.tasks2.TaskCompleteInteractor
import reporting.UnknownErrorSender
import ru.renlero.flex.base.data.location.LatLngExtractor
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.base.injection.components.BaseComponent
import ru.renlero.flex.navigation.core.router.Router
import time.ClockService

/**
 * What the tasks module and its workers take from the application component, registered under
 * this key.
 */
interface TasksDependencies : BaseComponent.Dependencies {

    fun workerHelper(): WorkerHelper

    fun cancellationTaskHandler(): CancellationTaskHandler

    fun taskDao(): TaskStorage

    fun router(): Router

    fun getUnknownErrorSender(): UnknownErrorSender

    fun schedulersFactory(): SchedulersComponent

    fun clockService(): ClockService

    fun latLngExtractor(): LatLngExtractor

    /** The strings the presenters and mappers read (TasksModule's cacheProvider). */
    fun resourceManager(): ResourceStrings

    fun featureFlagChecker(): FeatureFlags

    /** Completes tasks for the task state interactor (GetTasksWorker). */
    fun bankTaskSync(): TaskCompleteInteractor

    /** Dismisses a task's notifications (TaskNotificationRepository). */
    fun pushNotificationManager(): NotificationChannels

    /** The reasons interactor of the seller reject info screen (TasksModule's paymentPresenter). */
    fun payMapper(): CysaVexInteractor

    /** The receipt receiver store of the order contents screen. */
    fun gallery(): ReceiptReceiverCache

    /** Picks the navigation app for a task's route. */
    fun featureGate(): NavigationAppChooserPresenter

    /** The notification channels of the task notification repository (TaskStateRepositoryFactory). */
    fun taskStateStorage(): NotificationChannels = pushNotificationManager()

    /** Completes bank tasks for the bank screen. */
    fun taskSession(): TaskCompleteInteractor = bankTaskSync()
}
