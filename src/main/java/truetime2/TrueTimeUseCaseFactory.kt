/*
 * Creates a fresh TrueTimeClock on each get call. Both the clock repository and the initializer
 * are resolved from their providers at that moment.
 */
package truetime2

import time2.ClockRepository
import time2.TrueTimeClock
import time2.TrueTimeInitializer
import dagger.internal.Factory
import javax.inject.Provider

class TrueTimeUseCaseFactory(
    private val module: TrueTimeModule,
    private val repositoryProvider: Provider<ClockRepository>,
    private val trueTimeInitializerProvider: Provider<TrueTimeInitializer>,
) : Factory<TrueTimeClock> {

    override fun get(): TrueTimeClock =
        TrueTimeClock(
            repositoryProvider.get(),
            trueTimeInitializerProvider.get(),
        )
}
