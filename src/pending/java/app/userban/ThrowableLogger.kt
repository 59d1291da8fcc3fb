package app.userban

import kotlin.jvm.internal.Lambda
import s10.a_2

/**
 * One shared instance; every throwable passed in goes to a_2.a.f.
 */
object ThrowableLogger : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        a_2.a.f(e)
    }
}
