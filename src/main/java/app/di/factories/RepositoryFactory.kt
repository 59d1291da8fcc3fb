package app.di.factories

import app.caltadex.GiveoutTaskDistanceUseCase
import app.caltadex.RouteFactory
import app.caltadex.ShiftRepository
import app.giveoutmodule.GiveoutModule

/**
 * The hand-over component's distance check: a new GiveoutTaskDistanceUseCase over the repository that
 * [giveoutRepository] (the component's FactoryDispatcher) builds, on every get().
 */
class RepositoryFactory(
    val module: GiveoutModule,
    val giveoutRepository: javax.inject.Provider<*>,
) : dagger.internal.Factory<RouteFactory> {
    override fun get(): RouteFactory = GiveoutTaskDistanceUseCase(giveoutRepository.get() as ShiftRepository)
}
