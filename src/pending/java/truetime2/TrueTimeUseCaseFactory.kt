package truetime2

import time2.ClockRepository
import time2.TrueTimeClock
import time2.TrueTimeInitializer
import hd.c_2
import me.a_2

class TrueTimeUseCaseFactory(
    private val module: TrueTimeModule,
    private val repositoryProvider: a_2<ClockRepository>,
    private val trueTimeInitializerProvider: a_2<TrueTimeInitializer>,
) : c_2<TrueTimeClock> {

    /**
     * A new TrueTimeClock is built on each get(), unlike the initializer that module keeps.
     */
    override fun get(): TrueTimeClock =
        TrueTimeClock(
            repositoryProvider.get(),
            trueTimeInitializerProvider.get(),
        )
}
