/*
 * Builds a tracking component whose inject fills a LocationFacadeWorker from the dependencies
 * given to the builder. Callers get a Builder from builder(), must call dependencies before build,
 * and inject each worker after that.
 */
package ru.renlero.flex.tracking.location.injection

import dagger.internal.Preconditions
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector
import ru.renlero.flex.tracking.location.data.worker.LocationFacadeWorker

/** The tracking component built from its dependencies (the generated Dagger class, written by hand). */
class DaggerTrackingComponent private constructor(
    private val dependencies: TrackingComponent.Dependencies
) : TrackingComponent {

    override fun inject(worker: LocationFacadeWorker) {
        // Each provider's result passes checkNotNullFromComponent, so a null throws
        // NullPointerException before the worker gets it. The preferences go through the base
        // worker's members injector.
        BaseWorker_MembersInjector.injectWorkerPreferences(worker, Preconditions.checkNotNullFromComponent(dependencies.workerPreferences()))
        worker.locationRetriever = Preconditions.checkNotNullFromComponent(dependencies.getHwService())
        worker.workerHelper = Preconditions.checkNotNullFromComponent(dependencies.workerHelper())
        worker.gson = Preconditions.checkNotNullFromComponent(dependencies.gson())
        worker.notificationManager = Preconditions.checkNotNullFromComponent(dependencies.trackingNotificationManager())
    }

    class Builder {
        private var dependencies: TrackingComponent.Dependencies? = null

        fun dependencies(dependencies: TrackingComponent.Dependencies): Builder {
            this.dependencies = Preconditions.checkNotNull(dependencies)
            return this
        }

        /**
         * Building without calling dependencies first throws IllegalStateException from
         * checkNotNull.
         */
        fun build(): TrackingComponent = DaggerTrackingComponent(checkNotNull(dependencies))
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
