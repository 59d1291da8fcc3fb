package app.userban

import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * One shared instance; every throwable passed in goes to Timber.Forest.f.
 */
object ThrowableLogger : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Timber.Forest.e(e)
    }
}
